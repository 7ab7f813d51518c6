/*
 * Callback that hands loaded machine details to a screen for display.
 */
package com.pelsazo.module.machine.UI.uipersenter;

import com.pelsazo.module.machine.bean.ManchineDetailsBean;

public interface MaDetailsInterFace {

    public void setDetailsData(ManchineDetailsBean details);
}
