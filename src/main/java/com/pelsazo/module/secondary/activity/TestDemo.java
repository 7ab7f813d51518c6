/*
 * Concrete Test subclass that implements both required methods with empty bodies.
 */
package com.pelsazo.module.secondary.activity;

public class TestDemo extends Test {


    @Override
    public void method1() {

    }

    @Override
    public void method2() {

    }
}
