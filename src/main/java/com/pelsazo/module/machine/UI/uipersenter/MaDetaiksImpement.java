/*
 * Sends an empty, newly constructed ManchineDetailsBean to the view's setDetailsData; no network
 * request is made.
 */
package com.pelsazo.module.machine.UI.uipersenter;

import android.content.Context;

import com.pelsazo.module.machine.bean.ManchineDetailsBean;

public class MaDetaiksImpement {

    private MaDetailsInterFace maDetailsInterFace;
    private Context context;

    public MaDetaiksImpement(MaDetailsInterFace maDetailsInterFace, Context context) {
        this.maDetailsInterFace = maDetailsInterFace;
        this.context = context;
    }

    public void getData() {
        ManchineDetailsBean mbean = new ManchineDetailsBean();
        maDetailsInterFace.setDetailsData(mbean);
    }
}
