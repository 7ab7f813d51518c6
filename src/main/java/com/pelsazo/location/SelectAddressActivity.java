/*
 * Address entry screen with a single text field. Confirm trims the text and, if it isn't empty,
 * returns it to the caller with result code 10003 and an empty addressNum. Back finishes with no
 * result set.
 */
package com.pelsazo.location;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.utils.ToastAlone;

/**
 * 说明:填写地址，确定后以结果码 10003 返回 addressName(地址)、addressNum(门牌号，此处不单独填写，为空)
 */
public class SelectAddressActivity extends TitleActivity {

    private EditText etMLCityPoi;

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        setTitle("选择地址");
        setTextRight("确定");
    }

    @Override
    protected void findViewId() {
        // Inflated into the title frame first, because etMLCityPoi lives in this layout;
        // TitleActivity calls this hook before initView and setListener.
        addView(View.inflate(this, R.layout.at_show_address_recruit, null));
        etMLCityPoi = (EditText) findViewById(R.id.etMLCityPoi);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty.
                String address = etMLCityPoi.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    ToastAlone.showToast(SelectAddressActivity.this, "请输入地址", 0);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("addressName", address);
                intent.putExtra("addressNum", "");
                // Callers must test for 10003, not RESULT_OK.
                setResult(10003, intent);
                finish();
            }
        });
    }
}
