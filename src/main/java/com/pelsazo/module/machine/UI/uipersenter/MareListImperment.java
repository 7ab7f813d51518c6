/*
 * Holds a single netTask method whose body is empty, so calling it does nothing.
 */
package com.pelsazo.module.machine.UI.uipersenter;

public class MareListImperment{

    public void netTask()
    {
    }
}
