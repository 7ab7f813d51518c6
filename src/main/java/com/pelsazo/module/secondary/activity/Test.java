/*
 * Abstract base with two required methods and two empty overridable ones.
 */
package com.pelsazo.module.secondary.activity;

public abstract class Test {


    public abstract void method1();

    public abstract void method2();

    public void method3(){

    }

    public void method4(){
    }

}
