/*
 * Shows five share targets (QQ, WeChat Moments, WeChat friends, Sina Weibo, QZone), each reachable
 * from a button and from a row that onClick routes to the same case. onCreateView looks up the
 * views. onActivityCreated then attaches this fragment as their click listener, builds the image
 * folder path, reads the stored invitation code once and calls showShare. showShare initialises
 * ShareSDK, opens the one-key share picker and gives each platform a listener that only logs. Each
 * tap builds fresh share parameters, adds the invitation sentence only when a code exists, and
 * hands them to the chosen platform.
 */
package com.pelsazo.module.center.ordinary.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.pelsazo.BaseFragment;
import com.pelsazo.R;
import com.pelsazo.onekeyshare.OnekeyShare;
import com.pelsazo.utils.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * 分享
 */
public class InviteFriendFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * One button per target; each has a row twin below whose id shares its switch case in onClick.
	 */
	private Button mShare_weixin, mShare_haoyou,
			mShare_weibo, mShare_kongjian, mShare_qq;
	/**
	 * Rows mirroring the buttons; clicking a row does exactly what clicking its button does.
	 */
	private RelativeLayout releative_weixin, releative_weixinhao, releative_weibo, releative_kongjian, releative_qq;
	/**
	 * Folder under the external storage root, ending in a slash, to which every share case appends
	 * icon.png; null until onActivityCreated runs.
	 */
	private String path;
	OnekeyShare oks;
	private SharedPreferencesUtil util;
	/**
	 * Read once in onActivityCreated; null or empty means shares go out without the invitation
	 * sentence, and a later change is not seen until onActivityCreated runs again.
	 */
	private String invitation;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with attachToRoot false because the fragment host adds the returned view
		// itself; the lookups below must happen here so onActivityCreated can attach listeners.
		View view = inflater.inflate(R.layout.activity_share, container, false);
		mShare_weixin = (Button) view.findViewById(R.id.share_weixin);
		mShare_haoyou = (Button) view.findViewById(R.id.share_haoyou);
		mShare_weibo = (Button) view.findViewById(R.id.share_weibo);
		mShare_kongjian = (Button) view.findViewById(R.id.share_kongjian);
		mShare_qq = (Button) view.findViewById(R.id.share_qq);
		releative_weixin = (RelativeLayout) view.findViewById(R.id.releative_weixin);
		releative_weixinhao = (RelativeLayout) view.findViewById(R.id.releative_weixinhao);
		releative_weibo = (RelativeLayout) view.findViewById(R.id.releative_weibo);
		releative_kongjian = (RelativeLayout) view.findViewById(R.id.releative_kongjian);
		releative_qq = (RelativeLayout) view.findViewById(R.id.releative_qq);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached only after onCreateView has filled every view field; an id
		// missing from the layout leaves its field null and throws here.
		mShare_weixin.setOnClickListener(this);
		mShare_haoyou.setOnClickListener(this);
		mShare_weibo.setOnClickListener(this);
		mShare_kongjian.setOnClickListener(this);
		mShare_qq.setOnClickListener(this);
		releative_weixin.setOnClickListener(this);
		releative_weixinhao.setOnClickListener(this);
		releative_weibo.setOnClickListener(this);
		releative_kongjian.setOnClickListener(this);
		releative_qq.setOnClickListener(this);
		// getExternalStorageDirectory returns a File whose string form has no trailing slash, so
		// the literal starts with one: a root of /storage/emulated/0 gives
		// /storage/emulated/0/YIZUGOU/ and an image path of /storage/emulated/0/YIZUGOU/icon.png.
		path = Environment.getExternalStorageDirectory() + "/YIZUGOU/";
		util = SharedPreferencesUtil.getInstance(getActivity());
		invitation = util.getInvitation();
		
		
		// Runs on every activity creation, so the picker opens as soon as the screen appears and
		// ShareSDK is initialised before any tap can reach onClick.
		showShare();
	}

	@Override
	public void onSelect() {
		super.onSelect();
	}



	
	/**
	 * Rows and buttons share cases. Every case adds the invitation text only when a non-empty code
	 * exists.
	 */
	public void onClick(View paramView) {
	    switch (paramView.getId()) {
	    case R.id.releative_qq:
	    case R.id.share_qq:
	      // A new ShareParams per tap keeps a title or text from an earlier share from carrying
	      // into this one.
	      Platform.ShareParams sp =  new Platform.ShareParams();
	      sp.setTitle("重机联盟");
	      sp.setTitleUrl("http://download.example");
			// With no code, no text is set at all; the title, title link and image still go out.
			if (invitation != null && !"".equals(invitation)) {
				sp.setText("《" + invitation +  "》上面是我的重机联盟APP邀请码,注册时填写,一起赚提成。");
			}
	      sp.setImagePath(this.path + "icon.png");
	      // The one-argument getPlatform relies on initSDK having already run in showShare.
	      Platform qqhaoyou=ShareSDK.getPlatform(QQ.NAME);
	      qqhaoyou.share(sp);
	      
	      break;
	    case R.id.releative_weixin:
	    case R.id.share_weixin:
	       // sp is declared in the QQ case and stays in scope for the whole switch, but each case
	       // must assign it before use because only one case runs per tap.
	       sp =  new Platform.ShareParams();
	      sp.setShareType(4);
	      if (invitation != null && !"".equals(invitation)) {
	      // Moments uses the invitation sentence as both title and text, so without a code it has
	      // no title either.
	      sp.setTitle("《" + invitation +  "》上面是我的重机联盟APP邀请码,注册时填写,一起赚提成。");
	      sp.setText("《" + invitation +  "》上面是我的重机联盟APP邀请码,注册时填写,一起赚提成。");
	      }
	      sp.setImagePath(this.path + "icon.png");
	      // The WeChat cases set a plain url instead of a title link, and pass share type 4 to
	      // ShareSDK as it stands.
	      sp.setUrl("http://zhushou.360.cn/detail/index/soft_id/3169902?recrefer=SE_D_%E9%87%8D%E6%9C%BA%E8%81%94%E7%9B%9F");
	      Platform wechatmoments =ShareSDK.getPlatform(WechatMoments.NAME);
	      wechatmoments.share(sp);
	      break;
	    case R.id.releative_weixinhao:
	    case R.id.share_haoyou:
	       sp =  new Platform.ShareParams();
	      sp.setShareType(4);
	      // Unlike Moments, the friends share keeps a fixed title and puts the invitation sentence
	      // only in the text.
	      sp.setTitle("重机联盟");
	      if (invitation != null && !"".equals(invitation)) {
	      sp.setText("《" + invitation +  "》上面是我的重机联盟APP邀请码,注册时填写,一起赚提成。");
	      }
	      sp.setImagePath(this.path + "icon.png");
	      sp.setUrl("http://download.example");
	      Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
	      weixin.share(sp);
	    
	      break;
	    case R.id.releative_weibo:
	    case R.id.share_weibo:
	       // Weibo builds the same parameters as the QQ case and differs only in the platform it
	       // shares to.
	       sp =  new Platform.ShareParams();
	      sp.setTitle("重机联盟");
	      sp.setTitleUrl("http://download.example");
	      if (invitation != null && !"".equals(invitation)) {
				sp.setText("《" + invitation +  "》上面是我的重机联盟APP邀请码,注册时填写,一起赚提成。");
			}
	      sp.setImagePath(this.path + "icon.png");
	      Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
	      weibo.share(sp);
	      break;
	    case R.id.releative_kongjian:
	    case R.id.share_kongjian:
	       // QZone matches the QQ case and adds site name and site address fields.
	       sp =  new Platform.ShareParams();
	      sp.setTitle("重机联盟");
	      sp.setTitleUrl("http://download.example");
	      if (invitation != null && !"".equals(invitation)) {
				sp.setText("《" + invitation +  "》上面是我的重机联盟APP邀请码,注册时填写,一起赚提成。");
			}
	      sp.setImagePath(this.path + "icon.png");
	      sp.setSite("发布分享的网站名称");
	      sp.setSiteUrl("发布分享网站的地址");
	      Platform qzone = ShareSDK.getPlatform(QZone.NAME);
	      qzone.share(sp);
	      break;
	    }
	  }
	  
	  /**
	   * Initialises ShareSDK, opens the one-key share picker, then registers a listener on each of
	   * the five platforms; the listeners only write to the log, so no share outcome is shown to
	   * the user.
	   */
	  private void showShare() {
		  	ShareSDK.initSDK(getActivity());
		  	OnekeyShare oks = new OnekeyShare();
		  	//关闭sso授权
		  	oks.disableSSOWhenAuthorize(); 

	    	// 启动分享GUI
		  	oks.show(getActivity());
	      // Each listener below logs error, completion and cancel under the same tag and changes
	      // no state.
	      Platform wechat = ShareSDK.getPlatform(getActivity(),Wechat.NAME);
	      wechat.setPlatformActionListener(new PlatformActionListener(){ 
	          @Override 
	          public void onError(Platform platform, int action,  
	                  Throwable t) { 
	              // 操作失败的处理代码 
	        	  Log.i("whs", "// 操作失败的处理代码");
	          } 
	              
	          @Override 
	          public void onComplete(Platform platform, int action,  
	                  HashMap<String, Object> res) { 
	              // 操作成功的处理代码 
	        	  Log.i("whs", "// 操作成功的处理代码");
	          } 
	              
	          @Override 
	          public void onCancel(Platform platform, int action) { 
	              // 操作取消的处理代码 
	        	  Log.i("whs", "// 操作取消的处理代码");
	          } 
	      }); 
	      
	      Platform wechatmoments = ShareSDK.getPlatform(getActivity(),WechatMoments.NAME);
	      wechatmoments.setPlatformActionListener(new PlatformActionListener(){ 
	          @Override 
	          public void onError(Platform platform, int action,  
	                  Throwable t) { 
	              // 操作失败的处理代码 
	        	  Log.i("whs", "// 操作失败的处理代码");
	          } 
	              
	          @Override 
	          public void onComplete(Platform platform, int action,  
	                  HashMap<String, Object> res) { 
	              // 操作成功的处理代码 
	        	  Log.i("whs", "// 操作成功的处理代码");
	          } 
	              
	          @Override 
	          public void onCancel(Platform platform, int action) { 
	              // 操作取消的处理代码 
	        	  Log.i("whs", "// 操作取消的处理代码");
	          } 
	      }); 
	      
	      // Any real handling of a share result must be added to each of the five listeners
	      // separately.
	      Platform sinaweibo = ShareSDK.getPlatform(getActivity(),SinaWeibo.NAME);
	      sinaweibo.setPlatformActionListener(new PlatformActionListener(){ 
	          @Override 
	          public void onError(Platform platform, int action,  
	                  Throwable t) { 
	              // 操作失败的处理代码 
	        	  Log.i("whs", "// 操作失败的处理代码");
	          } 
	              
	          @Override 
	          public void onComplete(Platform platform, int action,  
	                  HashMap<String, Object> res) { 
	              // 操作成功的处理代码 
	        	  Log.i("whs", "// 操作成功的处理代码");
	          } 
	              
	          @Override 
	          public void onCancel(Platform platform, int action) { 
	              // 操作取消的处理代码 
	        	  Log.i("whs", "// 操作取消的处理代码");
	          } 
	      }); 
	      Platform qzone = ShareSDK.getPlatform(getActivity(),QZone.NAME);
	      qzone.setPlatformActionListener(new PlatformActionListener(){ 
	          @Override 
	          public void onError(Platform platform, int action,  
	                  Throwable t) { 
	              // 操作失败的处理代码 
	        	  Log.i("whs", "// 操作失败的处理代码");
	          } 
	              
	          @Override 
	          public void onComplete(Platform platform, int action,  
	                  HashMap<String, Object> res) { 
	              // 操作成功的处理代码 
	        	  Log.i("whs", "// 操作成功的处理代码");
	          } 
	              
	          @Override 
	          public void onCancel(Platform platform, int action) { 
	              // 操作取消的处理代码 
	        	  Log.i("whs", "// 操作取消的处理代码");
	          } 
	      }); 
	      // QQ gets the last of the five identical listeners.
	      Platform qq = ShareSDK.getPlatform(getActivity(),QQ.NAME);
	      qq.setPlatformActionListener(new PlatformActionListener(){ 
	          @Override 
	          public void onError(Platform platform, int action,  
	                  Throwable t) { 
	              // 操作失败的处理代码 
	        	  Log.i("whs", "// 操作失败的处理代码");
	          } 
	              
	          @Override 
	          public void onComplete(Platform platform, int action,  
	                  HashMap<String, Object> res) { 
	              // 操作成功的处理代码 
	        	  Log.i("whs", "// 操作成功的处理代码");
	          } 
	              
	          @Override 
	          public void onCancel(Platform platform, int action) { 
	              // 操作取消的处理代码 
	        	  Log.i("whs", "// 操作取消的处理代码");
	          } 
	      }); 
	  }
}
