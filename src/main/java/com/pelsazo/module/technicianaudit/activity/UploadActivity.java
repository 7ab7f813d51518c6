/*
 * Lets the user pick pictures for one of two document slots, for an ID card or a repair
 * certificate depending on the launch extras, and records their file paths in static lists on
 * PelsaZoApplication. Clicking a slot stores its number in img and opens a popup whose buttons
 * start SelectPicActivity. onActivityResult then writes the picture to a file, passes the path to
 * keepPath, which puts it at index img - 1 of the mode's list, and draws the preview. init reads
 * those lists back on each start so earlier choices reappear, and the confirm button also saves
 * the typed certificate number before closing.
 */
package com.pelsazo.module.technicianaudit.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.machine.bean.PicBean;
import com.pelsazo.module.maintain.activity.SelectPicActivity;
import com.pelsazo.module.maintain.utils.BitmapUtils;
import com.pelsazo.utils.BitmapCompressor;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking up to two pictures of either an ID card or a repair certificate. Chosen paths
 * go into the lists in PelsaZoApplication, so they outlive this activity.
 */
public class UploadActivity extends TitleActivity  implements OnClickListener{

	private TextView mTitle_textview;
	private ImageView mIvBack,mUploadimg1,mUploadimg2,mUploadimg3,mUploadimg4;
	private EditText mEdit_certificate;
	private LinearLayout mQualifications;
	private Button btn_login;
	private PopupWindow popupWindow;
	private View popupWindowView;
	/**
	 * Slot picked by the last click, 1 or 2. onActivityResult and keepPath read it after the
	 * picker returns, so it must be set before uploadimg opens the popup.
	 */
	private int img;
	/**
	 * idcard and qualifications hold the launch extras, and an idcard of "1" wins over a
	 * qualifications of "2" wherever both are tested. localpath keeps the last PNG path written by
	 * the resultCode 2 branch.
	 */
	private String idcard,qualifications,localpath;
	private static final int CAMERA_WITH_DATA = 1001;
	private static final int PHOTO_PICKED_WITH_DATA = 1002;
	@Override
	protected void initParams() {
		
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		idcard = getIntent().getStringExtra("idcard");//1，身份证
		qualifications = getIntent().getStringExtra("qualifications");//2，维修资质证
		setContentView(R.layout.activity_upload);
		init();
	}

	private void init() {

		mTitle_textview = (TextView) findViewById(R.id.title_textview);
		mQualifications = (LinearLayout) findViewById(R.id.qualifications);
		mEdit_certificate = (EditText) findViewById(R.id.edit_certificate);
		mIvBack = (ImageView) findViewById(R.id.iv_back);
		mUploadimg1 = (ImageView) findViewById(R.id.upload_img1);
		mUploadimg2 = (ImageView) findViewById(R.id.upload_img2);
		mUploadimg3 = (ImageView) findViewById(R.id.upload_img3);
		mUploadimg4 = (ImageView) findViewById(R.id.upload_img4);
		btn_login = (Button) findViewById(R.id.btn_login);
		mIvBack.setOnClickListener(this);
		mUploadimg1.setOnClickListener(this);
		mUploadimg2.setOnClickListener(this);
		mUploadimg3.setOnClickListener(this);
		mUploadimg4.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		// Shows the certificate number saved by an earlier confirm, since the static field
		// outlives this screen.
		mEdit_certificate.setText(PelsaZoApplication.certificate);
		if(idcard != null && idcard.equals("1")){
			mTitle_textview.setText("上传身份证");
			mQualifications.setVisibility(View.GONE);
			// Index 0 belongs to slot 1 and shows in mUploadimg2, index 1 to slot 2 and shows in
			// mUploadimg4. A list ["", p] left by picking only slot 2 gives get(0) = "", for which
			// getLoacalBitmap returns null and the first preview gets no image.
			if(PelsaZoApplication.IDcardList != null &&  PelsaZoApplication.IDcardList.size()>0){
				String myJpgPath0 = PelsaZoApplication.IDcardList.get(0);
				Bitmap loacalBitmap0 = getLoacalBitmap(myJpgPath0);
				mUploadimg2.setImageBitmap(loacalBitmap0);
				if(PelsaZoApplication.IDcardList.size()>1){
					String myJpgPath1 = PelsaZoApplication.IDcardList.get(1);
					Bitmap loacalBitmap1 = getLoacalBitmap(myJpgPath1);
					mUploadimg4.setImageBitmap(loacalBitmap1);
				}
			}
		}else if(qualifications != null && qualifications.equals("2")){
			mTitle_textview.setText("上传维修资格证");
			// Same restore as above for the certificate list, except that here the qualifications
			// row stays visible.
			if(PelsaZoApplication.AuthenList != null && PelsaZoApplication.AuthenList.size()>0){
				String myJpgPath0 = PelsaZoApplication.AuthenList.get(0);
				Bitmap loacalBitmap0 = getLoacalBitmap(myJpgPath0);
				mUploadimg2.setImageBitmap(loacalBitmap0);
				if(PelsaZoApplication.AuthenList.size()>1){
					String myJpgPath1 = PelsaZoApplication.AuthenList.get(1);
					Bitmap loacalBitmap1 = getLoacalBitmap(myJpgPath1);
					mUploadimg4.setImageBitmap(loacalBitmap1);
				}
			}
		}
	}

	/**
	 * Decodes the whole file at url at full size. A missing or unreadable file is caught and
	 * logged and null is returned, as it also is when the bytes cannot be decoded.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		Bitmap bitmap = null;
		try {
			FileInputStream fis = new FileInputStream(url);
			bitmap = BitmapFactory.decodeStream(fis);// /把流转化为Bitmap图片
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void findViewId() {
		
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		// The typed certificate number is kept with the pictures, which the application lists
		// already hold.
		case R.id.btn_login:
			PelsaZoApplication.certificate = mEdit_certificate.getText().toString();
			finish();
			break;
		// Both views of a slot, the placeholder and its preview, map to the same slot number: 1
		// for the first two views and 2 for the last two.
		case R.id.upload_img1:
			img = 1;
			uploadimg();
			break;
		case R.id.upload_img2:
			img = 1;
			uploadimg();
			break;
		case R.id.upload_img3:
			img = 2;
			uploadimg();
			break;
		case R.id.upload_img4:
			img = 2;
			uploadimg();
			break;
		default:
			break;
		}
	}
	@SuppressLint("InlinedApi") private void uploadimg() {
	        // A new popup is inflated on every click; it fills the screen and is focusable, and
	        // the empty BitmapDrawable background is set before it is shown.
	        popupWindowView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popuwindow_user, null);
	        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
	        popupWindow.setBackgroundDrawable(new BitmapDrawable());
	        popupWindow.setAnimationStyle(R.style.popupAnimation);  
	        // 照相
	        Button button_photograph = (Button) popupWindowView.findViewById(R.id.btn_photograph);
	        button_photograph.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                try {
	                	// Both picture buttons launch SelectPicActivity in single-choice mode with
	                	// request code 1; the branches in onActivityResult switch on resultCode,
	                	// not on this request code.
	                	Intent intent = new Intent(UploadActivity.this, SelectPicActivity.class);
						intent.putExtra("isSingle", true);
						startActivityForResult(intent, 1);
	                    popupWindow.dismiss();
	                } catch (Exception e) {

	                }

	            }
	        });
	        // 图库选择
	        Button button_album = (Button) popupWindowView.findViewById(R.id.btn_album);
	        button_album.setOnClickListener(new OnClickListener() {
	            @SuppressLint("InlinedApi") @Override
	            public void onClick(View v) {
	            	Intent intent = new Intent(UploadActivity.this, SelectPicActivity.class);
	            	// 单选
	            	intent.putExtra("isSingle", true);
	            	startActivityForResult(intent, 1);
	                popupWindow.dismiss();
	            }
	        });
	        // 取消按钮
	        Button cancleButton = (Button) popupWindowView.findViewById(R.id.btn_cancel);
	        cancleButton.setOnClickListener(new OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                popupWindow.dismiss();
	            }
	        });
	        // The popup is centred on screen; the anchor view only supplies the window it is shown
	        // in.
	        popupWindow.showAtLocation(button_photograph, Gravity.CENTER, 0, 0);
	    }

	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        Bitmap photo;
	        // resultCode chooses the branch: 2 expects a bitmap in the "data" extra, 10001 a
	        // single "picUri", and 10002 a list of paths under "mSelectedImage". Any other code
	        // falls to default and changes nothing.
	        switch (resultCode) {
	            case 2:
	                Log.i("", "<d>保存裁剪之后的照片");
	                Bundle extras = data.getExtras();
	                if (extras != null) {
	                    photo = extras.getParcelable("data");
	                    //上传图片的路径
	                    String path=Environment.getExternalStorageDirectory()+"/YIZUGOU/";
	                    File f = new File(path);
	                    if (!f.exists()) {
	                        f.mkdir();
	                    }

	                    localpath=path+System.currentTimeMillis()+".png";
	                    File savePath=new File(localpath);
	                    try {
	                        FileOutputStream fos=new FileOutputStream(savePath);
	                        photo.compress(Bitmap.CompressFormat.PNG, 50, fos);
	                        fos.flush();
	                        fos.close();
	                    } catch (FileNotFoundException e) {
	                        e.printStackTrace();
	                        // A failed write breaks out of the switch before the path is recorded
	                        // or the preview is changed, but super.onActivityResult still runs.
	                        break;
	                    } catch (IOException e) {
	                        e.printStackTrace();
	                        break;
	                    }

	                    // The same mode test as in init picks which application list gets the
	                    // path, creating the list if it is still null. With neither extra set,
	                    // nothing is stored, but the preview below is still updated.
	                    if(idcard!=null&&idcard.equals("1")){
	            			if(PelsaZoApplication.IDcardList != null){
	            				keepPath(PelsaZoApplication.IDcardList, localpath);
	            			}else{
	            				PelsaZoApplication.IDcardList=new ArrayList<String>();
	            				keepPath(PelsaZoApplication.IDcardList, localpath);
	            			}
	            		}else if(qualifications!=null&&qualifications.equals("2")){
	            			if(PelsaZoApplication.AuthenList != null){
	            				keepPath(PelsaZoApplication.AuthenList, localpath);
	            			}else{
	            				PelsaZoApplication.AuthenList=new ArrayList<String>();
	            				keepPath(PelsaZoApplication.AuthenList, localpath);
	            			}
	            		}
	                    // The chosen slot's placeholder is hidden and the preview beside it shows
	                    // the new picture.
	                    if (img == 1) {
	                		mUploadimg1.setVisibility(View.GONE);
	                		mUploadimg2.setImageBitmap(photo);
	                	} else {
	                		mUploadimg3.setVisibility(View.GONE);
	                		mUploadimg4.setImageBitmap(photo);
	                	}
	                }

	                break;
	            case 10001:
					// A null intent skips the branch entirely, so neither the list nor the
					// previews change.
					if(data!=null){
						Uri picUri = data.getParcelableExtra("picUri");

						// The picked file is decoded through BitmapCompressor with 400 and 800 as
						// the requested size and written back over the same path as JPEG, so the
						// file at that path is replaced. The save result is not checked, and the
						// path stored is the picked one.
						Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFile(picUri.getPath(), 400, 800);
						saveBitmap2file(bitmap,picUri.getPath());

						PicBean picBean = new PicBean();
						picBean.path = picUri.getPath();
						if(idcard!=null&&idcard.equals("1")){
	            			if(PelsaZoApplication.IDcardList != null){
	            				keepPath(PelsaZoApplication.IDcardList, picBean.path);
	            			}else{
	            				PelsaZoApplication.IDcardList=new ArrayList<String>();
	            				keepPath(PelsaZoApplication.IDcardList, picBean.path);
	            			}
	            		}else if(qualifications!=null&&qualifications.equals("2")){
	            			if(PelsaZoApplication.AuthenList != null){
	            				keepPath(PelsaZoApplication.AuthenList, picBean.path);
	            			}else{
	            				PelsaZoApplication.AuthenList=new ArrayList<String>();
	            				keepPath(PelsaZoApplication.AuthenList, picBean.path);
	            			}
	            		}
						if (img == 1) {
			                mUploadimg1.setVisibility(View.GONE);
			                ImageLoader.getInstance().displayImage("file://"+picBean.path, mUploadimg2);
			            } else {
			            	mUploadimg3.setVisibility(View.GONE);
			                ImageLoader.getInstance().displayImage("file://"+picBean.path, mUploadimg4);
			            }
					}

	                break;
	            case 10002:

					if(data!=null){
						// The list is read without a null check, so this extra must be present
						// whenever data is.
						List<String> uploadPic = data.getStringArrayListExtra("mSelectedImage");
						// Each selected file takes the slot's place in the list and redraws the same
						// preview, so only the last image stays.
						for(int i=0;i<uploadPic.size();i++){
							Bitmap bitmap = BitmapCompressor.decodeSampledBitmapFromFile(uploadPic.get(i), 400, 800);
							// The random number below 1000000 is added to the millisecond time as
							// long arithmetic, not joined as text, so millis 5000 and random 250
							// give the name 5250.jpeg.
							File tempFile = BitmapUtils.createCameraPath("/yizugou/pic/",System.currentTimeMillis()+(int)(Math.random()*1000000)+".jpeg");
							// A file that fails to save is skipped, so its path never enters the
							// list and the preview keeps its previous image.
							if (!saveBitmap2file(bitmap, tempFile.getPath())) {
								continue;
							}

							PicBean picBean = new PicBean();
							picBean.path = tempFile.getPath();
							if(idcard!=null&&idcard.equals("1")){
		            			if(PelsaZoApplication.IDcardList != null){
		            				keepPath(PelsaZoApplication.IDcardList, picBean.path);
		            			}else{
		            				PelsaZoApplication.IDcardList=new ArrayList<String>();
		            				keepPath(PelsaZoApplication.IDcardList, picBean.path);
		            			}
		            		}else if(qualifications!=null&&qualifications.equals("2")){
		            			if(PelsaZoApplication.AuthenList != null){
		            				keepPath(PelsaZoApplication.AuthenList, picBean.path);
		            			}else{
		            				PelsaZoApplication.AuthenList=new ArrayList<String>();
		            				keepPath(PelsaZoApplication.AuthenList, picBean.path);
		            			}
		            		}
							if(img==1){
								mUploadimg1.setVisibility(View.GONE);
					            ImageLoader.getInstance().displayImage("file://"+picBean.path, mUploadimg2);
							}else{
								mUploadimg3.setVisibility(View.GONE);
					            ImageLoader.getInstance().displayImage("file://"+picBean.path, mUploadimg4);
							}
							System.out.println("aaaa == "+tempFile.getPath());
						}
					}

	                break;
	            default:
	                break;
	        }
	        // Runs after every branch, including the break from a failed PNG write.
	        super.onActivityResult(requestCode, resultCode, data);
	    }
	    /**
	     * 说明:按格子存图片路径，第一组格子在第 0 位，第二组在第 1 位，重选时替换原来的
	     */
	    private void keepPath(List<String> list, String path) {
	    	// Pads with empty strings so that index img - 1 exists. An empty list with img 2
	    	// becomes ["", path], and a later img 1 then gives [path1, path]. An img of 0 would
	    	// make set throw.
	    	while (list.size() < img) {
	    		list.add("");
	    	}
	    	list.set(img - 1, path);
	    }

	    /**
	     * Writes bmp as JPEG at quality 100 to filename, replacing any existing file, and returns
	     * the result of compress, or false when the file cannot be opened.
	     */
	    private boolean saveBitmap2file(Bitmap bmp, String filename) {
			Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
			int quality = 100;
			OutputStream stream = null;
			try {
				stream = new FileOutputStream(filename);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			}
			// The stream is closed whatever compress returned; a close failure is only logged and
			// does not change the returned result.
			boolean result = bmp.compress(format, quality, stream);
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
	    
	    /**
	     * Asks a crop screen for a square crop of uri, 300 by 300 pixels, with request code 2.
	     * return-data set to true asks for the cropped bitmap to come back in the result extras as
	     * "data", the key the resultCode 2 branch reads.
	     */
	    public void startPhotoZoom(Uri uri){
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			// 设置裁剪
			intent.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 300);
			intent.putExtra("outputY", 300);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, 2);
		} 
}
