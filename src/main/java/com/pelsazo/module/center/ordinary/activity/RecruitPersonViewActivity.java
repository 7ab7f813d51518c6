/*
 * Collects a person's job-seeking profile, checks it, and sends it to the server as a fixed
 * 13-entry string array through MySendWorkTask. The lifecycle hooks from TitleActivity inflate the
 * form and two reusable pop-up panels, one for work type and one for salary. Choices live in
 * shared fields: sex from the radio group, viewTypeNUm from the type panel, listContent from the
 * skill tags, and bitmaps from the photo flow. A photo comes from the camera or the album, is
 * cropped to a square, saved as a PNG, and its path becomes the last entry of the array.
 * Submission only starts when the stored login state is 1.
 */
package com.pelsazo.module.center.ordinary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.location.SelectAddressActivity;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.module.machine.utils.DialogView;
import com.pelsazo.module.machine.utils.DialogView.OnDialogViewListener;
import com.pelsazo.module.machine.utils.MobileDeviceUtil;
import com.pelsazo.module.machine.utils.StaticClass;
import com.pelsazo.module.machine.utils.WrapContentLayout;
import com.pelsazo.module.recruit.task.MySendWorkTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.TitleorEditView;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  招聘个人版
 *
 */
public class RecruitPersonViewActivity extends TitleActivity implements OnClickListener {

    private LayoutInflater layoutInflater;
    private TitleorEditView person_work;
    private TitleorEditView person_birthday;
    private TitleorEditView person_address;
    private TitleorTextView person_lianxiren;
    private TitleorTextView person_type;
    private TitleorTextView person_gongzi;
    private Button person_btn;
    private DialogView mDialogView;
    private View viewType,viewPrice;
    private LayoutInflater inflater;
    private RadioGroup radioGroup;
    private Button button1, button2;
    /**
     * Set only by the type panel listener, together with person_type's text, and sent as
     * strings[9]: "0" or "1". It stays null until a type is picked.
     */
    private String viewTypeNUm;
    private WrapContentLayout wrapContentLayout;
    private TitleorEditView person_name;
    private TitleorEditView person_phone;
    private String user_id;
    /**
     * Refreshed from SharedPreferencesUtil on every onResume, and checked before submitting. It
     * starts at 0, which blocks submission.
     */
    private int loginState = 0;
    /**
     * Defaults to "1", which matches radiobutton1. radiobutton2 sets "0".
     */
    private String sex="1";
    /**
     * Selected skill tags, keyed by their 1-based position in the tag list, with that same number
     * as a string for the value. A tap on the third tag (index 2) stores key 3 with value "3".
     */
    private SparseArray<String> listContent = new SparseArray<String>();
    private View popupWindowView;
    private PopupWindow popupWindow;
    /**
     * Holds at most one picture, because the crop result clears it before adding. Only its path is
     * sent.
     */
    private List<PicBean> bitmaps = new ArrayList<PicBean>();
    private EditText person_jieshao;
    private String info_type;

    /**
     * 页面调转
     *
     * @param context
     */
    public static void Jump(Context context,String info_type) {
        // The info_type extra is read back in initParams and sent unchanged as strings[2].
        Intent intent = new Intent(context, RecruitPersonViewActivity.class);
        intent.putExtra("info_type",info_type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initParams() {
        // Null when the activity was started without the extra, for example not through Jump.
        info_type = getIntent().getStringExtra("info_type");

    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.machine_issue_title));
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_recruit_person, null));
        layoutInflater = LayoutInflater.from(this);
        // Both pop-up panels are inflated once and wired here. Each later open of a dialog shows
        // the same view instance, so the state of its buttons carries over.
        viewType = layoutInflater.inflate(R.layout.dialog_item_work_type, null);
        findviewType(viewType);
        viewPrice = layoutInflater.inflate(R.layout.dialog_item_work_price, null);
        findviewPrice(viewPrice);
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup1);

        person_name = (TitleorEditView) findViewById(R.id.person_name);
        person_phone = (TitleorEditView) findViewById(R.id.person_phone);
        person_work = (TitleorEditView) findViewById(R.id.person_work);
        person_birthday = (TitleorEditView) findViewById(R.id.person_birthday);
        person_address = (TitleorEditView) findViewById(R.id.person_address);

        person_jieshao = (EditText) findViewById(R.id.person_jieshao);

        person_lianxiren = (TitleorTextView) findViewById(R.id.person_lianxiren);
        person_type = (TitleorTextView) findViewById(R.id.person_type);
        person_gongzi = (TitleorTextView) findViewById(R.id.person_gongzi);
        person_btn = (Button) findViewById(R.id.ti_person_btn);
        wrapContentLayout = (WrapContentLayout) findViewById(R.id.new_search_history);
        mDialogView = (DialogView) findViewById(R.id.dialog_view);
        inflater = LayoutInflater.from(this);
        // The skill tags are built once from a static array, so listContent positions always refer
        // to that array's order.
        refreshData(StaticClass.array_machine_string);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radiobutton1:
                        sex="1";
                        break;
                    case R.id.radiobutton2:
                        sex = "0";
                        break;
                }
            }
        });
        person_address.setImageViewClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(RecruitPersonViewActivity.this, SelectAddressActivity.class);
                it.putExtra("ActivityType", "UPLOAD");
                // The chosen address is expected back through onActivityResult as "addressName".
                startActivityForResult(it, 10003);
            }
        },"address");
    }
    OnClickListener priceclick=new OnClickListener(){

        @Override
        public void onClick(View v) {
            // Each price button's tag is its own label, so the salary field shows exactly the text
            // of the tapped button.
            String id = (String) v.getTag();
            mDialogView.closeDialog();
            person_gongzi.setContentText(id);
        }

    };
    private void findviewPrice(View viewPrice) {
        // Five price buttons are tagged and share priceclick. pricebut7 only closes the dialog and
        // leaves the salary unchanged.
        Button pricebut1 = (Button) viewPrice.findViewById(R.id.price_one_btn);
        Button pricebut2 = (Button) viewPrice.findViewById(R.id.price_two_btn);
        Button pricebut3 = (Button) viewPrice.findViewById(R.id.price_three_btn);
        Button pricebut4 = (Button) viewPrice.findViewById(R.id.price_four_btn);
        Button pricebut6 = (Button) viewPrice.findViewById(R.id.price_sex_btn);
        Button pricebut7 = (Button) viewPrice.findViewById(R.id.price_btn_cancel);//取消
        pricebut1.setTag(pricebut1.getText().toString());
        pricebut2.setTag(pricebut2.getText().toString());
        pricebut3.setTag(pricebut3.getText().toString());
        pricebut4.setTag(pricebut4.getText().toString());
        pricebut6.setTag(pricebut6.getText().toString());
        pricebut1.setOnClickListener(priceclick);
        pricebut2.setOnClickListener(priceclick);
        pricebut3.setOnClickListener(priceclick);
        pricebut4.setOnClickListener(priceclick);
        pricebut6.setOnClickListener(priceclick);
        pricebut7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogView.closeDialog();
            }
        });
    }

    OnClickListener type = new OnClickListener() {

        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            viewTypeNUm = id;
            mDialogView.closeDialog();
            // Tag "0" (work_one_btn) shows 全职. Any other tag, here only "1" from work_two_btn,
            // shows 兼职.
            if (viewTypeNUm.equals("0")) {
                person_type.setContentText("全职");
            } else {
                person_type.setContentText("兼职");
            }
        }
    };

    private void findviewType(View v) {
        button1 = (Button) v.findViewById(R.id.work_two_btn);
        button1.setTag("1");
        button2 = (Button) v.findViewById(R.id.work_one_btn);
        button2.setTag("0");
        Button button3 = (Button) v.findViewById(R.id.btn_cancel);
        button1.setOnClickListener(type);
        button2.setOnClickListener(type);
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogView.closeDialog();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        person_btn.setOnClickListener(this);
        person_gongzi.setOnClickListener(this);
        person_type.setOnClickListener(this);
        person_lianxiren.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        user_id = SharedPreferencesUtil.getInstance(this).getLoginId();
        loginState = SharedPreferencesUtil.getInstance(this).getLoginState();
    }

    /**
     * Rebuilds the tag cloud from scratch, so calling it again drops every previous tag view. A
     * null or empty list hides the layout entirely. It does not clear listContent, so old
     * selections would remain keyed by position.
     */
    public void refreshData(String[] list) {
        wrapContentLayout.removeAllViews();
        if (list != null && list.length > 0) {
            wrapContentLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.length; i++) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.wiapcontent_text_item, null);
                TextView textView = (TextView) view.findViewById(R.id.textView1);
                if (this != null) {
                    // Tags wider than 120dp are cut off with an ellipsis at the end.
                    textView.setMaxWidth(MobileDeviceUtil.convertDpToPixel(this, 120));
                }
                textView.setEllipsize(TextUtils.TruncateAt.END);
                String keyword = list[i];
                // Newlines are removed so a tag stays on one line. A keyword that ends up empty
                // shows the placeholder 暂无 but is still selectable.
                keyword = keyword.replaceAll("\n", "");
                if (TextUtils.isEmpty(keyword)) {
                    keyword = "暂无";
                }
                textView.setText(keyword);
                textView.setTag(i);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int ss = (Integer) v.getTag();
                        // Shifts the 0-based view tag to the 1-based key used in listContent.
                        ss++;
                        TextView view = (TextView) v;
                        // Tapping toggles the tag. A present key is removed and the tag is
                        // restored to black on the normal background. An absent key is added and
                        // the tag turns white on the red background.
                        if (listContent.get(ss) != null) {
                            listContent.remove(ss);
                            v.setBackgroundResource(R.drawable.recruit_wap_item_text_bg);
                            view.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            listContent.put(ss, "" + ss);
                            view.setTextColor(getResources().getColor(R.color.white));
                            v.setBackgroundResource(R.drawable.recruit_wap_item_text_red_bg);
                        }
                    }
                });
                wrapContentLayout.addView(view);
            }
        } else {
            wrapContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.person_lianxiren:
                uploadimg();
                break;
            case R.id.person_type:
                showDialogView(viewType, null, new DialogView.OnDialogViewListener() {
                    @Override
                    public void onDialogViewOpen() {

                    }

                    @Override
                    public void onDialogViewClose() {

                    }
                });
                break;
            case R.id.person_gongzi:
                showDialogView(viewPrice, null, new DialogView.OnDialogViewListener() {
                    @Override
                    public void onDialogViewOpen() {

                    }

                    @Override
                    public void onDialogViewClose() {
                    }
                });
                break;
            case R.id.ti_person_btn:
                // With any login state other than 1, the click does nothing and shows no message.
                if (loginState == 1) {
                    String[] strings = onSubmit();
                    if (strings != null) {
                        getNetData(strings);
                    }
                }
                break;
        }

    }

    /**
     * Returns the message for the first failing field, checked in screen order, or an empty string
     * when every check passes. A true isEditContent() selects that field's message. The last check
     * requires at least one skill tag.
     */
    public String IschieckEdit() {
        String content = "";
        if (person_name.isEditContent()) {
            content = "姓名不能为空";
        } else if (person_phone.isEditContent()) {
            content = "手机号不能为空";
        } else if (person_work.isEditContent()) {
            content = "工作经验不能为空";
        } else if (person_birthday.isEditContent()) {
            content = "出生日期不能为空";
        } else if (person_address.isEditContent()) {
            content = "地址不能为空";
        } else if (person_type.getContentText().equals("")) {
            content = "期望工作性质不能为空";
        } else if (person_gongzi.getContentText().equals("")) {
            content = "期望月薪不能为空";
        }else if(TextUtils.isEmpty(person_jieshao.getText().toString().trim())){
            content="自我介绍不能为空";
        }else if(listContent.size()==0){
            content="擅长维修不能为空";
        }
        return content;
    }

    public String[] onSubmit() {
        String[] ss=null;
        String tishiContent = IschieckEdit();
        // An invalid form gives a null result after the toast, which makes the caller skip the
        // network request.
        if (!tishiContent.equals("")) {
            Toast.makeText(this, tishiContent, Toast.LENGTH_LONG).show();
        } else {
            ss=getIssueBean();
        }
        return ss;
    }

    public String[] getIssueBean() {
        // Positions matter to MySendWorkTask: 0 user id, 1 name, 2 info_type, 3 phone, 4
        // experience, 5 birth date, 6 sex, 7 address, 8 skill keys, 9 work type, 10 salary text,
        // 11 introduction, 12 photo path. Entry 12 stays null without a photo.
        String[] strings=new String[13];
        try {
            strings[0] = user_id;
            strings[1] = person_name.getEditContent();
            strings[2] = info_type;
            strings[3] = person_phone.getEditContent();
            strings[4] = person_work.getEditContent();
            strings[5] = person_birthday.getEditContent();
            strings[6] = sex;
            strings[7] = person_address.getEditContent();
            strings[8] = getArrayString();
            strings[9] = viewTypeNUm;
            strings[10] = person_gongzi.getContentText();
            strings[11] = person_jieshao.getText().toString().trim();
            if (bitmaps.size() > 0) {
                strings[12] = bitmaps.get(0).path;
            }
        } catch (Exception E) {
            E.printStackTrace();
        }
        return strings;
    }

    /**
     * Joins the selected keys with commas. SparseArray keeps keys sorted, so picking tags 3 and
     * then 1 gives "1,3" and not "3,1". With no selection the result is "".
     */
    public String getArrayString() {
        int num = listContent.size();
        StringBuilder buffer = new StringBuilder(listContent.size() * 28);
        for (int i = 0; i < num; i++) {
            if (i > 0) {
                buffer.append(",");
            }
            String key = listContent.valueAt(i);
            buffer.append(key);
        }
        return buffer.toString();
    }
    private MySendWorkTask task;
    private void getNetData(String[] strings) {
        // Cancels any request still running so that only the latest submission reports back.
        if(task!=null){
            task.cancel();
        }
        // The loading dialog is created once and reused. An existing one is cancelled before being
        // shown again.
        if (ld != null) {
            ld.cancel();
        } else {
            ld = new IssLoadingDialog(this);
        }
        ld.show();
        task= new MySendWorkTask(this, new NetRequetCallBack<BaseDomain>() {
            @Override
            public void onSuccess(ResponseInfo responseInfo, BaseDomain o, boolean bool, HttpException e, String s) {
                if(ld!=null){
                    ld.cancel();
                }
                // Only error_code "0000" counts as published, as in the twin RecruitPersonActivity.
                if (bool && o != null && "0000".equals(o.error_code)) {
                    ToastAlone.showToast(RecruitPersonViewActivity.this, "发布成功", Toast.LENGTH_SHORT);
                    finish();
                } else {
                    ToastAlone.showToast(RecruitPersonViewActivity.this, "发布失败，请核对您输入的内容", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onNetWorkerror(String msg) {
                if(ld!=null){
                    ld.cancel();
                }

            }
        },strings);
        task.exec();
    }

    public void getFile() {
    }

    public void showDialogView(View view, ImageView imageView, OnDialogViewListener dialogViewListener) {
        // Clears the previous panel before adding the requested one, so the type and salary panels
        // never show together.
        mDialogView.removeAllViews();
        mDialogView.setOnDialogViewListener(dialogViewListener);
        mDialogView.addView(view);
        mDialogView.showDialog();
    }
    /**
     * Asks an external crop activity for a 1:1 crop scaled to 300×300 pixels. Because return-data
     * is true, the result comes back as a Bitmap in the "data" extra, handled under request 1007.
     */
    public void startPhotoZoom(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1007);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This switch looks at the result code and the next one at the request code, so both may
        // run for the same result. A result code of 10003 fills the address field from
        // "addressName".
        switch (resultCode) {
            case 10003:
                String reqAddressName = data.getStringExtra("addressName");
                data.getStringExtra("addressNum");
                person_address.setEditContent(reqAddressName);
                break;
        }
        switch (requestCode) {
            case 1007:
                // data is null when the crop screen was cancelled
                Bundle extras = data != null ? data.getExtras() : null;
                if (extras != null) {
                    Bitmap photo = extras.getParcelable("data");
                    // The folder is created with mkdir, which makes only the last level and does
                    // not check the result. A failed create surfaces as FileNotFoundException
                    // below.
                    String path = Environment.getExternalStorageDirectory() + "/YIZUGOU/";
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // The current time in milliseconds names each saved file, so repeated crops
                    // write new files and do not overwrite older ones.
                    String localpath = path + System.currentTimeMillis() + ".png";
                    File file2 = new File(localpath);
                    try {
                        FileOutputStream out = new FileOutputStream(file2);
                        // PNG is lossless, so the quality value 50 has no effect on the output.
                        photo.compress(Bitmap.CompressFormat.PNG, 50, out);
                        out.flush();
                        out.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;// an unsaved photo is not kept
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    PicBean picBean = new PicBean();
                    picBean.bitmap = photo;
                    picBean.path = localpath;
                    bitmaps.clear();
                    bitmaps.add(picBean);
                    // Marks the photo field as chosen only after the file has been written, so the
                    // text matches what strings[12] will send.
                    person_lianxiren.setContentText("已选择");
                }
                break;

            case 10001:
                // The camera was told to write to this same cache file in uploadimg. The two file
                // names must stay identical. A cancelled camera leaves nothing to crop.
                if (resultCode == RESULT_OK) {
                    File f = new File(getExternalCacheDir(),"Camera_.jpg");
                    startPhotoZoom(Uri.fromFile(f));
                }
                break;
            case 10002:
                // The album picker returns the image Uri in data, and this is passed straight to
                // the cropper. With no data, nothing happens.
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
        }
        // Passed on to the base class after local handling, for any request codes it deals with.
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void uploadimg() {
        // Builds a new full-screen, focusable popup on each tap. The BitmapDrawable background
        // lets a back press or an outside touch close it.
        popupWindowView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_user, null);
        popupWindow = new PopupWindow(popupWindowView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popupAnimation);
        Button button_photograph = (Button) popupWindowView.findViewById(R.id.btn_photograph);
        button_photograph.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure to start the camera shows a toast instead of crashing, and in that
                // case the popup stays open.
                try {
                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getExternalCacheDir(), "Camera_.jpg")));
                startActivityForResult(intentCamera, 10001);
                popupWindow.dismiss();
            }catch (Exception e){
                Toast.makeText(RecruitPersonViewActivity.this, "无法打开相机", Toast.LENGTH_SHORT).show();
            }
            }
        });
        Button button_album = (Button) popupWindowView.findViewById(R.id.btn_album);
        button_album.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent(Intent.ACTION_PICK);
                localIntent.setType("image/*");
                // setDataAndType replaces the type set on the line above. The pair limits the pick
                // to images in external media storage.
                localIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                Intent localIntent2 = Intent.createChooser(localIntent, "选择图片");
                startActivityForResult(localIntent2, 10002);
                popupWindow.dismiss();
            }});
        Button cancleButton = (Button) popupWindowView.findViewById(R.id.btn_cancel);
        cancleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The button only provides the window token. Gravity.CENTER with zero offsets centers the
        // popup in the window.
        popupWindow.showAtLocation(button_photograph, Gravity.CENTER, 0, 0);
    }
}
