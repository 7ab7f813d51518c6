/*
 * Turns JSON response text into typed bean objects, one static method per response shape, with no
 * fields and so no state shared between calls. Every method takes the same path: an anonymous
 * TypeToken yields the target Type, a new Gson is created, fromJson reads the whole string, and
 * its result is returned. Calls need no order, since each one builds and discards its own Gson.
 * What a caller gets depends entirely on the bean class's fields matching the JSON keys: Gson
 * leaves unmatched fields at their defaults and skips keys the bean lacks.
 */
package com.pelsazo.net;

import com.pelsazo.bean.SucGeneralBean;
import com.pelsazo.bean.WeiXinPayBean;
import com.pelsazo.module.center.consumption.bean.ConsumptionBean;
import com.pelsazo.module.center.ordinary.bean.LeaseListBean;
import com.pelsazo.module.center.ordinary.bean.MessageBean;
import com.pelsazo.module.center.ordinary.bean.MyBean;
import com.pelsazo.module.center.ordinary.bean.MyPurseGetOutListBean;
import com.pelsazo.module.center.ordinary.bean.PersonalBean;
import com.pelsazo.module.center.ordinary.bean.RecruitListBean;
import com.pelsazo.module.center.ordinary.bean.UnionCoinDayBean;
import com.pelsazo.module.center.ordinary.bean.UnionCoinListBean;
import com.pelsazo.module.center.ordinary.bean.UsedDeviceBean;
import com.pelsazo.module.center.wallet.bean.MyBalanceBean;
import com.pelsazo.module.center.wallet.bean.MyIncome;
import com.pelsazo.module.center.wallet.bean.MyWalletBean;
import com.pelsazo.module.center.wallet.bean.WithdrawalsBean;
import com.pelsazo.module.login.bean.LoginBean;
import com.pelsazo.module.login.bean.RegitedBean;
import com.pelsazo.module.login.bean.VerisonBean;
import com.pelsazo.module.main.bean.ImageBean;
import com.pelsazo.module.main.bean.ImageDetialBean;
import com.pelsazo.module.main.bean.UserAddrBean;
import com.pelsazo.module.maintain.bean.AssessListBean;
import com.pelsazo.module.maintain.bean.OrderDetailBean;
import com.pelsazo.module.maintain.bean.OrderListBean;
import com.pelsazo.module.maintain.bean.UserInfolBean;
import com.pelsazo.module.mall.bean.AddAddressBean;
import com.pelsazo.module.mall.bean.AdvertBean;
import com.pelsazo.module.mall.bean.BuyOrderBean;
import com.pelsazo.module.mall.bean.MallBrandsListBean;
import com.pelsazo.module.mall.bean.MallSreachSeoBean;
import com.pelsazo.module.mall.bean.MallTypeListBean;
import com.pelsazo.module.mall.bean.MessageAddtBean;
import com.pelsazo.module.mall.bean.MessageParseBean;
import com.pelsazo.module.mall.bean.MyAddressBean;
import com.pelsazo.module.mall.bean.OffersMachineListBean;
import com.pelsazo.module.mall.bean.OrderDetailMallBean;
import com.pelsazo.module.mall.bean.OrderListMallBean;
import com.pelsazo.module.mall.bean.ShopDetailMallBean;
import com.pelsazo.module.mall.bean.SreachBrandBean;
import com.pelsazo.module.mall.bean.WelcomeBean;
import com.pelsazo.module.order.bean.MyOrderBean;
import com.pelsazo.module.order.bean.MyOrderDetailsBean;
import com.pelsazo.module.order.bean.OrderSingleDetailsBean;
import com.pelsazo.module.power.bean.NearOperatorBean;
import com.pelsazo.module.power.bean.OperatorInfoBean;
import com.pelsazo.module.power.bean.PowerOrderDetailBean;
import com.pelsazo.module.power.bean.PowerUserMyOrderBean;
import com.pelsazo.module.power.bean.SreachFittingsBean;
import com.pelsazo.module.power.bean.SreachParentBean;
import com.pelsazo.module.power.bean.UserOrderDetailBean;
import com.pelsazo.module.relief.bean.DeviceChooseBean;
import com.pelsazo.module.relief.bean.DeviceInfoBean;
import com.pelsazo.module.relief.bean.DeviceListBean;
import com.pelsazo.module.relief.bean.DevierTimeBean;
import com.pelsazo.module.relief.bean.DriverAbilityListBean;
import com.pelsazo.module.relief.bean.DriverApplyListBean;
import com.pelsazo.module.relief.bean.DriverInfoBean;
import com.pelsazo.module.relief.bean.DriverListsBean;
import com.pelsazo.module.relief.bean.DriverOperationListBean;
import com.pelsazo.module.relief.bean.RatedInfoBean;
import com.pelsazo.module.relief.bean.RecruitApplyListBean;
import com.pelsazo.module.relief.bean.RecruitInfoBean;
import com.pelsazo.module.relief.bean.RecruitListsBean;
import com.pelsazo.module.relief.bean.RecruitOrderBean;
import com.pelsazo.module.relief.bean.ReliefInfoPushBean;
import com.pelsazo.module.relief.bean.RelieferInfoBean;
import com.pelsazo.module.secondary.bean.ClassificationBean;
import com.pelsazo.module.secondary.bean.SecondaryBean;
import com.pelsazo.module.secondary.bean.SecondaryDetailsBean;
import com.pelsazo.module.secondary.bean.SecondaryReleaseBean;
import com.pelsazo.module.technicianaudit.bean.TechnicianauditFillBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @Description: 接口解析，请求接口有返回值都用这个
 */
public class IssParse {

	/**
	 * 通用通用接口解析 用于请求接口只有返回code提示码的
	 * 
	 * @Title: parseGeneralInfo
	 * @param result
	 * @throws Exception
	 * @return SucGeneralBean
	 */
	public static SucGeneralBean parseGeneralInfo(String result)
			throws Exception {
		// The anonymous subclass lets Gson read the full declared type at run time; for a plain
		// class like SucGeneralBean this resolves to the same Type as SucGeneralBean.class.
		Type type = new TypeToken<SucGeneralBean>() {
		}.getType();
		// This instance is overwritten on the next assignment, so the caller receives the object
		// Gson builds (or null), never this one.
		SucGeneralBean sucGeneralBean = new SucGeneralBean();
		// A fresh Gson with default settings has no custom adapters or naming policy, so bean
		// field names must match the JSON keys exactly, case included.
		Gson gson = new Gson();
		// Gson returns null when result is null or empty and throws an unchecked
		// JsonSyntaxException on malformed JSON; keys absent from the JSON leave fields at their
		// defaults, e.g. an int stays 0.
		sucGeneralBean = gson.fromJson(result, type);
		return sucGeneralBean;
	}

	/**
	 * 忘记密码 注册 接口解析
	 * 
	 * @Title: parseRegited
	 * @param result
	 * @throws Exception
	 * @return RegitedBean
	 */
	public static RegitedBean parseRegited(String result) throws Exception {
		Type type = new TypeToken<RegitedBean>() {
		}.getType();
		RegitedBean regitedBean = new RegitedBean();
		Gson gson = new Gson();
		// A top-level JSON array where RegitedBean expects an object makes Gson throw instead of
		// returning a bean.
		regitedBean = gson.fromJson(result, type);
		return regitedBean;
	}

	/**
	 * 版本升级接口解析
	 * 
	 * @Title: parseVerisonUpdate
	 * @param result
	 * @throws Exception
	 * @return VerisonBean
	 */
	public static VerisonBean parseVerisonUpdate(String result) throws Exception {
		Type type = new TypeToken<VerisonBean>() {
		}.getType();
		VerisonBean verisonBean = new VerisonBean();
		Gson gson = new Gson();
		// Null or empty input yields null here, so callers must check for null before reading
		// fields of the VerisonBean.
		verisonBean = gson.fromJson(result, type);
		return verisonBean;
	}

	/**
	 * 系统消息读取接口解析
	 * 
	 * @Title: parseMessage
	 * @param result
	 * @throws Exception
	 * @return MessageBean
	 */
	public static MessageBean parseMessage(String result) throws Exception {
		Type type = new TypeToken<MessageBean>() {
		}.getType();
		MessageBean messageBean = new MessageBean();
		Gson gson = new Gson();
		// Keys in the response that MessageBean does not declare are skipped silently rather than
		// causing an error.
		messageBean = gson.fromJson(result, type);
		return messageBean;
	}

	/**
	 * 我的工具
	 * 
	 * @Title: parseLease
	 * @param result
	 * @throws Exception
	 * @return LeaseListBean
	 */
	public static LeaseListBean parseLease(String result) throws Exception {
		Type type = new TypeToken<LeaseListBean>() {
		}.getType();
		LeaseListBean leaseBean = new LeaseListBean();
		Gson gson = new Gson();
		// Gson fills LeaseListBean by reflection on its fields, so renaming a field there changes
		// which JSON key it reads unless the field carries a SerializedName annotation.
		leaseBean = gson.fromJson(result, type);
		return leaseBean;
	}

	/**
	 * 我的工作
	 * 
	 * @Title: parseRecruit
	 * @param result
	 * @throws Exception
	 * @return RecruitListBean
	 */
	public static RecruitListBean parseRecruit(String result) throws Exception {
		Type type = new TypeToken<RecruitListBean>() {
		}.getType();
		RecruitListBean recruitBean = new RecruitListBean();
		Gson gson = new Gson();
		// Nothing is cached, so parsing the same text twice yields two separate RecruitListBean
		// objects.
		recruitBean = gson.fromJson(result, type);
		return recruitBean;
	}

	/**
	 * 二手设备
	 * 
	 * @Title: parseUsedDevice
	 * @param result
	 * @throws Exception
	 * @return UsedDeviceBean
	 */
	public static UsedDeviceBean parseUsedDevice(String result)
			throws Exception {
		Type type = new TypeToken<UsedDeviceBean>() {
		}.getType();
		UsedDeviceBean usedDeviceBean = new UsedDeviceBean();
		Gson gson = new Gson();
		// A non-numeric string where UsedDeviceBean declares a numeric field makes fromJson throw
		// JsonSyntaxException, which leaves this method uncaught.
		usedDeviceBean = gson.fromJson(result, type);
		return usedDeviceBean;
	}

	/**
	 * 个人信息接口
	 * 
	 * @Title: parsePersonal
	 * @param result
	 * @throws Exception
	 * @return PersonalBean
	 */
	public static PersonalBean parsePersonal(String result) throws Exception {
		Type type = new TypeToken<PersonalBean>() {
		}.getType();
		PersonalBean personalBean = new PersonalBean();
		Gson gson = new Gson();
		// Gson raises only unchecked exceptions here, but the throws Exception on the signature
		// still makes every caller catch or declare it.
		personalBean = gson.fromJson(result, type);
		return personalBean;
	}

	/**
	 * 我的订单接口
	 * 
	 * @Title: parseMyOrder
	 * @param result
	 * @throws Exception
	 * @return MyOrderBean
	 */
	public static MyOrderBean parseMyOrder(String result) throws Exception {
		Type type = new TypeToken<MyOrderBean>() {
		}.getType();
		MyOrderBean myOrderBean = new MyOrderBean();
		Gson gson = new Gson();
		// Values go into PersonalBean's sibling MyOrderBean exactly as sent; nothing is checked,
		// trimmed or normalized before the bean is returned.
		myOrderBean = gson.fromJson(result, type);
		return myOrderBean;
	}

	/**
	 * 我的订单详细接口
	 * 
	 * @Title: parseMyOrderdetails
	 * @param result
	 * @throws Exception
	 * @return MyOrderDetailsBean
	 */
	public static MyOrderDetailsBean parseMyOrderdetails(String result)
			throws Exception {
		Type type = new TypeToken<MyOrderDetailsBean>() {
		}.getType();
		MyOrderDetailsBean myOrderDetailsBean = new MyOrderDetailsBean();
		Gson gson = new Gson();
		// Nested objects and arrays are mapped recursively into whatever field types
		// MyOrderDetailsBean declares, using their generic parameters to pick element types.
		myOrderDetailsBean = gson.fromJson(result, type);
		return myOrderDetailsBean;
	}

	/**
	 * 我的订单细节
	 * 
	 * @Title: parseOrderSingledetails
	 * @param result
	 * @throws Exception
	 * @return OrderSingleDetailsBean
	 */
	public static OrderSingleDetailsBean parseOrderSingledetails(String result)
			throws Exception {
		Type type = new TypeToken<OrderSingleDetailsBean>() {
		}.getType();
		OrderSingleDetailsBean orderSingle = new OrderSingleDetailsBean();
		Gson gson = new Gson();
		// When OrderSingleDetailsBean has a no-argument constructor, Gson uses it, so field
		// initializers supply the values for keys the JSON omits.
		orderSingle = gson.fromJson(result, type);
		return orderSingle;
	}

	/**
	 * 我的钱包
	 * 
	 * @Title: parseBalance
	 * @param result
	 * @throws Exception
	 * @return MyBalanceBean
	 */
	public static MyBalanceBean parseBalance(String result) throws Exception {
		Type type = new TypeToken<MyBalanceBean>() {
		}.getType();
		MyBalanceBean myBalanceBean = new MyBalanceBean();
		Gson gson = new Gson();
		// A JSON null sets a reference field of MyBalanceBean to null but leaves a primitive field
		// at its default rather than failing.
		myBalanceBean = gson.fromJson(result, type);
		return myBalanceBean;
	}

	/**
	 * 我的余额
	 * 
	 * @Title: parseIncome
	 * @param result
	 * @throws Exception
	 * @return MyIncome
	 */
	public static MyIncome parseIncome(String result) throws Exception {
		// The type argument here must match the return type; a mismatch still compiles because
		// fromJson is generic, but fails at run time with a ClassCastException on the assignment.
		Type type = new TypeToken<MyIncome>() {
		}.getType();
		MyIncome myIncome = new MyIncome();
		Gson gson = new Gson();
		myIncome = gson.fromJson(result, type);
		return myIncome;
	}

	/**
	 * 我的钱包与添加银行卡
	 * 
	 * @Title: parseMyWallet
	 * @param result
	 * @throws Exception
	 * @return MyWalletBean
	 */
	public static MyWalletBean parseMyWallet(String result) throws Exception {
		Type type = new TypeToken<MyWalletBean>() {
		}.getType();
		MyWalletBean myWalletBean = new MyWalletBean();
		Gson gson = new Gson();
		// Only the top-level type is named here; how nested entries inside the wallet response are
		// read depends entirely on MyWalletBean's field declarations.
		myWalletBean = gson.fromJson(result, type);
		return myWalletBean;
	}

	/**
	 * 我的消费
	 * 
	 * @Title: parseConsumption
	 * @param result
	 * @throws Exception
	 * @return ConsumptionBean
	 */
	public static ConsumptionBean parseConsumption(String result)
			throws Exception {
		Type type = new TypeToken<ConsumptionBean>() {
		}.getType();
		ConsumptionBean consumptionBean = new ConsumptionBean();
		Gson gson = new Gson();
		// Whitespace around the JSON is accepted, but any other text after the closing brace makes
		// Gson throw because it requires the whole input to be consumed.
		consumptionBean = gson.fromJson(result, type);
		return consumptionBean;
	}

	/**
	 * 技术员审核填写资料
	 * 
	 * @Title: parseTechnicianau
	 * @param result
	 * @throws Exception
	 * @return TechnicianauditFillBean
	 */
	public static TechnicianauditFillBean parseTechnicianau(String result)
			throws Exception {
		Type type = new TypeToken<TechnicianauditFillBean>() {
		}.getType();
		TechnicianauditFillBean technicianauditFillBean = new TechnicianauditFillBean();
		Gson gson = new Gson();
		// Gson reads through a lenient JsonReader here, so some non-standard input such as
		// unquoted keys or single-quoted strings still parses into TechnicianauditFillBean.
		technicianauditFillBean = gson.fromJson(result, type);
		return technicianauditFillBean;
	}

	/**
	 * 用户登录接口
	 * 
	 * @Title: parseLogin
	 * @param result
	 * @throws Exception
	 * @return LoginBean
	 */
	public static LoginBean parseLogin(String result) throws Exception {
		Type type = new TypeToken<LoginBean>() {
		}.getType();
		LoginBean loginBean = new LoginBean();
		Gson gson = new Gson();
		// A new LoginBean comes back on each call and nothing here keeps it, so storing login data
		// is left to the caller.
		loginBean = gson.fromJson(result, type);
		return loginBean;
	}

	/**
	 * 获取搜索银行卡列表接口
	 * 
	 * @Title: parseBankList
	 * @param result
	 * @throws Exception
	 * @return WithdrawalsBean
	 */
	public static WithdrawalsBean parseBankList(String result) throws Exception {
		Type type = new TypeToken<WithdrawalsBean>() {
		}.getType();
		WithdrawalsBean withdrawalsBean = new WithdrawalsBean();
		Gson gson = new Gson();
		// The target type is fixed by the TypeToken; the method never inspects the JSON to choose
		// between shapes.
		withdrawalsBean = gson.fromJson(result, type);
		return withdrawalsBean;
	}

	/**
	 * 我
	 * 
	 * @Title: parseMy
	 * @param result
	 * @throws Exception
	 * @return MyBean
	 */
	public static MyBean parseMy(String result) throws Exception {
		Type type = new TypeToken<MyBean>() {
		}.getType();
		MyBean myBean = new MyBean();
		Gson gson = new Gson();
		// Static and transient fields of MyBean are ignored by Gson, so they are never filled from
		// the response.
		myBean = gson.fromJson(result, type);
		return myBean;
	}

	/**
	 * 首页运营小广告
	 * 
	 * @Title: parseMainImage
	 * @param result
	 * @throws Exception
	 * @return ImageBean
	 */
	public static ImageBean parseMainImage(String result) throws Exception {
		Type type = new TypeToken<ImageBean>() {
		}.getType();
		ImageBean imageBean = new ImageBean();
		Gson gson = new Gson();
		// A JSON array lands in whatever collection type ImageBean declares; for an interface such
		// as List, Gson supplies an ArrayList.
		imageBean = gson.fromJson(result, type);
		return imageBean;
	}

	/**
	 * 首页运营小广告点击详情
	 * 
	 * @Title: parseMainImageDetial
	 * @param result
	 * @throws Exception
	 * @return ImageDetialBean
	 */
	public static ImageDetialBean parseMainImageDetial(String result)
			throws Exception {
		Type type = new TypeToken<ImageDetialBean>() {
		}.getType();
		ImageDetialBean imageDetialBean = new ImageDetialBean();
		Gson gson = new Gson();
		// A null response gives back null rather than an ImageDetialBean, which the caller must
		// tell apart from a parse error that throws.
		imageDetialBean = gson.fromJson(result, type);
		return imageDetialBean;
	}

	/**
	 * 我卖出的设备接口解析
	 * 
	 * @Title: parseSecondaryRelease
	 * @param result
	 * @throws Exception
	 * @return SecondaryReleaseBean
	 */
	public static SecondaryReleaseBean parseSecondaryRelease(String result)
			throws Exception {
		Type type = new TypeToken<SecondaryReleaseBean>() {
		}.getType();
		SecondaryReleaseBean secondaryReleaseBean = new SecondaryReleaseBean();
		Gson gson = new Gson();
		// A value of the wrong shape, such as an object where SecondaryReleaseBean expects a
		// string, aborts the whole parse and no partial bean is returned.
		secondaryReleaseBean = gson.fromJson(result, type);
		return secondaryReleaseBean;
	}

	/**
	 * 设备的类型接口解析
	 * 
	 * @Title: parseClassification
	 * @param result
	 * @throws Exception
	 * @return ClassificationBean
	 */
	public static ClassificationBean parseClassification(String result)
			throws Exception {
		Type type = new TypeToken<ClassificationBean>() {
		}.getType();
		ClassificationBean classificationBean = new ClassificationBean();
		Gson gson = new Gson();
		// Because ClassificationBean has no type parameters, this token gives the same result as
		// passing ClassificationBean.class.
		classificationBean = gson.fromJson(result, type);
		return classificationBean;
	}

	/**
	 * 二手接口解析
	 * 
	 * @Title: parseSecondary
	 * @param result
	 * @throws Exception
	 * @return SecondaryBean
	 */
	public static SecondaryBean parseSecondary(String result) throws Exception {
		Type type = new TypeToken<SecondaryBean>() {
		}.getType();
		SecondaryBean secondaryBean = new SecondaryBean();
		Gson gson = new Gson();
		// Without a no-argument constructor in SecondaryBean, Gson allocates the object without
		// running any constructor, so field initializers would not apply.
		secondaryBean = gson.fromJson(result, type);
		return secondaryBean;
	}

	/**
	 * 二手设备详情接口
	 * 
	 * @Title: parseSecondaryDetails
	 * @param result
	 * @throws Exception
	 * @return SecondaryDetailsBean
	 */
	public static SecondaryDetailsBean parseSecondaryDetails(String result)
			throws Exception {
		Type type = new TypeToken<SecondaryDetailsBean>() {
		}.getType();
		SecondaryDetailsBean secondaryDetailsBean = new SecondaryDetailsBean();
		Gson gson = new Gson();
		// A new Gson rebuilds its reflective adapters for SecondaryDetailsBean on every call,
		// since no instance survives between calls.
		secondaryDetailsBean = gson.fromJson(result, type);
		return secondaryDetailsBean;
	}

	/**
	 * 获得列表接口
	 * 
	 * @Title: parseOrderList
	 * @param result
	 * @throws Exception
	 * @return OrderListBean
	 */
	public static OrderListBean parseOrderList(String result) throws Exception {
		Type type = new TypeToken<OrderListBean>() {
		}.getType();
		OrderListBean orderListBean = new OrderListBean();
		Gson gson = new Gson();
		// The maintain module's OrderListBean is the target here; orderList further down returns
		// the mall module's OrderListMallBean, a separate class.
		orderListBean = gson.fromJson(result, type);
		return orderListBean;
	}

	/**
	 * @Title: parseGetAssess
	 * @param result
	 * @throws Exception
	 * @return AssessListBean
	 */
	public static AssessListBean parseGetAssess(String result) throws Exception {
		Type type = new TypeToken<AssessListBean>() {
		}.getType();
		AssessListBean assessListBean = new AssessListBean();
		Gson gson = new Gson();
		// A JSON number such as 3.0 fits an int field of AssessListBean, but 3.5 makes Gson throw
		// because the value is not whole.
		assessListBean = gson.fromJson(result, type);
		return assessListBean;
	}

	/**
	 * @Title: parseOrderDetail
	 * @param result
	 * @throws Exception
	 * @return OrderDetailBean
	 */
	public static OrderDetailBean parseOrderDetail(String result)
			throws Exception {
		Type type = new TypeToken<OrderDetailBean>() {
		}.getType();
		OrderDetailBean orderDetailBean = new OrderDetailBean();
		Gson gson = new Gson();
		// Targets the maintain module's OrderDetailBean; orderDetail below uses
		// OrderDetailMallBean, so the two results are not interchangeable.
		orderDetailBean = gson.fromJson(result, type);
		return orderDetailBean;
	}

	/**
	 * @Title: parseGetUserInfo
	 * @param result
	 * @throws Exception
	 * @return UserInfolBean
	 */
	public static UserInfolBean parseGetUserInfo(String result)
			throws Exception {
		Type type = new TypeToken<UserInfolBean>() {
		}.getType();
		UserInfolBean userInfolBean = new UserInfolBean();
		Gson gson = new Gson();
		// A JSON number sent for a String field of UserInfolBean is kept as its text, e.g. 12
		// becomes "12".
		userInfolBean = gson.fromJson(result, type);
		return userInfolBean;
	}

	/**
	 * @Title: parseGetWeiXin
	 * @param result
	 * @throws Exception
	 * @return WeiXinPayBean
	 */
	public static WeiXinPayBean parseGetWeiXin(String result) throws Exception {
		Type type = new TypeToken<WeiXinPayBean>() {
		}.getType();
		WeiXinPayBean weiXinPayBean = new WeiXinPayBean();
		Gson gson = new Gson();
		// No key is required; a response missing payment fields still yields a WeiXinPayBean with
		// those fields at their defaults.
		weiXinPayBean = gson.fromJson(result, type);
		return weiXinPayBean;
	}

	/**
	 * @param msg
	 * @throws Exception
	 * @return UserAddrBean
	 * @Title: parseSetUserAddr
	 */
	public static UserAddrBean parseSetUserAddr(String msg) throws Exception {
		Type type = new TypeToken<UserAddrBean>() {
		}.getType();
		UserAddrBean userAddrBean = new UserAddrBean();
		Gson gson = new Gson();
		// The parameter is named msg here but is the same raw JSON text the other methods take as
		// result.
		userAddrBean = gson.fromJson(msg, type);
		return userAddrBean;
	}

	/**
	 * 联盟币消息列表
	 * 
	 * @Title: parseUnionCoinDetail
	 * @param msg
	 * @throws Exception
	 * @return UnionCoinListBean
	 */
	public static UnionCoinListBean parseUnionCoinDetail(String msg)
			throws Exception {
		Type type = new TypeToken<UnionCoinListBean>() {
		}.getType();
		UnionCoinListBean unionCoinListBean = new UnionCoinListBean();
		Gson gson = new Gson();
		// When a key appears twice in one JSON object, the later value is the one left in the
		// matching field of UnionCoinListBean.
		unionCoinListBean = gson.fromJson(msg, type);
		return unionCoinListBean;
	}

	/**
	 * 联盟币详情获取当日收入支出接口
	 * 
	 * @Title: parseUnionCoinDay
	 * @param msg
	 * @throws Exception
	 * @return UnionCoinDayBean
	 */
	public static UnionCoinDayBean parseUnionCoinDay(String msg)
			throws Exception {
		Type type = new TypeToken<UnionCoinDayBean>() {
		}.getType();
		UnionCoinDayBean unionCoinDayBean = new UnionCoinDayBean();
		Gson gson = new Gson();
		// A value such as 3000000000 exceeds the int range, so if UnionCoinDayBean declares that
		// field as int, Gson throws instead of wrapping.
		unionCoinDayBean = gson.fromJson(msg, type);
		return unionCoinDayBean;
	}

	/**
	 * 配件类型
	 * 
	 * @Title: parseMallTypeList
	 * @param result
	 * @throws Exception
	 * @return MallTypeListBean
	 */
	public static MallTypeListBean parseMallTypeList(String result)
			throws Exception {
		Type type = new TypeToken<MallTypeListBean>() {
		}.getType();
		MallTypeListBean mallTypeListBean = new MallTypeListBean();
		Gson gson = new Gson();
		// The JSON literal null as the whole input also returns null, the same as an empty string.
		mallTypeListBean = gson.fromJson(result, type);
		return mallTypeListBean;
	}

	/**
	 * 品牌
	 * 
	 * @Title: parseMallBrandsList
	 * @param result
	 * @throws Exception
	 * @return MallBrandsListBean
	 */
	public static MallBrandsListBean parseMallBrandsList(String result)
			throws Exception {
		Type type = new TypeToken<MallBrandsListBean>() {
		}.getType();
		MallBrandsListBean mallBrandsListBean = new MallBrandsListBean();
		Gson gson = new Gson();
		// Map fields in MallBrandsListBean, if declared with String keys, keep the keys in the
		// order they appear in the JSON.
		mallBrandsListBean = gson.fromJson(result, type);
		return mallBrandsListBean;
	}

	/**
	 * @Title: parseMallBrandsListSeo
	 * @param result
	 * @throws Exception
	 * @return MallSreachSeoBean
	 */
	public static MallSreachSeoBean parseMallBrandsListSeo(String result)
			throws Exception {
		Type type = new TypeToken<MallSreachSeoBean>() {
		}.getType();
		MallSreachSeoBean mallSreachSeoBean = new MallSreachSeoBean();
		Gson gson = new Gson();
		// The JSON must have the shape of MallSreachSeoBean, the type named by this token, not of
		// MallBrandsListBean used by the method above.
		mallSreachSeoBean = gson.fromJson(result, type);
		return mallSreachSeoBean;
	}

	/**
	 * @Title: addressAdd
	 * @param result
	 * @throws Exception
	 * @return AddAddressBean
	 */
	public static AddAddressBean addressAdd(String result) throws Exception {
		Type type = new TypeToken<AddAddressBean>() {
		}.getType();
		AddAddressBean addAddressBean = new AddAddressBean();
		Gson gson = new Gson();
		// Extra keys in the reply are dropped, so AddAddressBean only carries what its own fields
		// name.
		addAddressBean = gson.fromJson(result, type);
		return addAddressBean;
	}

	/**
	 * 我的地址列表
	 * 
	 * @param result
	 * @throws Exception
	 * @return MyAddressBean
	 * @Title: addressList
	 */
	public static MyAddressBean addressList(String result) throws Exception {
		Type type = new TypeToken<MyAddressBean>() {
		}.getType();
		MyAddressBean myAddressBean = new MyAddressBean();
		Gson gson = new Gson();
		// An empty JSON array for a list field gives an empty collection, while an absent key
		// leaves that field null.
		myAddressBean = gson.fromJson(result, type);
		return myAddressBean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return AddAddressBean
	 * @Title: addressDel
	 */
	public static AddAddressBean addressDel(String result) throws Exception {
		Type type = new TypeToken<AddAddressBean>() {
		}.getType();
		AddAddressBean addAddressBean = new AddAddressBean();
		Gson gson = new Gson();
		// Targets the same AddAddressBean as addressAdd, so any field change in that class alters
		// how both responses are read.
		addAddressBean = gson.fromJson(result, type);
		return addAddressBean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return SreachBrandBean
	 * @Title: sreachBrand
	 */
	public static SreachBrandBean sreachBrand(String result) throws Exception {
		Type type = new TypeToken<SreachBrandBean>() {
		}.getType();
		SreachBrandBean sreachBrandBean = new SreachBrandBean();
		Gson gson = new Gson();
		// Unknown keys pass silently, so a renamed server key shows up only as a SreachBrandBean
		// field left at its default.
		sreachBrandBean = gson.fromJson(result, type);
		return sreachBrandBean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return ArrayList<OffersMachineListBean>
	 * @Title: offersMachine
	 */
	public static ArrayList<OffersMachineListBean> offersMachine(String result)
			throws Exception {
		// The token is required here: ArrayList.class alone loses the element type, and Gson would
		// fill the list with LinkedTreeMap entries instead of OffersMachineListBean objects.
		Type type = new TypeToken<ArrayList<OffersMachineListBean>>() {
		}.getType();
		// This empty list is overwritten next, so an empty or null input gives back null, not an
		// empty list.
		ArrayList<OffersMachineListBean> offersMachineListBean = new ArrayList<OffersMachineListBean>();
		Gson gson = new Gson();
		// Expects a top-level JSON array, e.g. [{...},{...}] yields a two-element list; a
		// top-level object makes Gson throw.
		offersMachineListBean = gson.fromJson(result, type);
		return offersMachineListBean;
	}

	/**
	 * 订货机器列表
	 * 
	 * @Title: orderList
	 * @param result
	 * @throws Exception
	 * @return OrderListMallBean
	 */
	public static OrderListMallBean orderList(String result) throws Exception {
		Type type = new TypeToken<OrderListMallBean>() {
		}.getType();
		OrderListMallBean orderListBean = new OrderListMallBean();
		Gson gson = new Gson();
		// Reads into the mall module's OrderListMallBean, unrelated by type to parseOrderList's
		// OrderListBean.
		orderListBean = gson.fromJson(result, type);
		return orderListBean;
	}

	/**
	 * 订货机器详情
	 * 
	 * @Title: orderDetail
	 * @param result
	 * @throws Exception
	 * @return OrderDetailMallBean
	 */
	public static OrderDetailMallBean orderDetail(String result)
			throws Exception {
		Type type = new TypeToken<OrderDetailMallBean>() {
		}.getType();
		OrderDetailMallBean orderDetailMallBean = new OrderDetailMallBean();
		Gson gson = new Gson();
		// A JSON array where OrderDetailMallBean expects a single object, or the reverse, makes
		// Gson throw for the whole response.
		orderDetailMallBean = gson.fromJson(result, type);
		return orderDetailMallBean;
	}

	/**
	 * 商品详情
	 * 
	 * @Title: goodsInfo
	 * @param result
	 * @throws Exception
	 * @return ShopDetailMallBean
	 */
	public static ShopDetailMallBean goodsInfo(String result) throws Exception {
		Type type = new TypeToken<ShopDetailMallBean>() {
		}.getType();
		ShopDetailMallBean sBean = new ShopDetailMallBean();
		Gson gson = new Gson();
		// A one-character JSON string fits a char field; a longer string there makes Gson throw.
		sBean = gson.fromJson(result, type);
		return sBean;
	}

	/**
	 * 购买立即返回ID
	 * 
	 * @Title: buyGoods
	 * @param result
	 * @throws Exception
	 * @return BuyOrderBean
	 */
	public static BuyOrderBean buyGoods(String result) throws Exception {
		Type type = new TypeToken<BuyOrderBean>() {
		}.getType();
		BuyOrderBean bean = new BuyOrderBean();
		Gson gson = new Gson();
		// The returned BuyOrderBean carries whatever id value the JSON holds; nothing here checks
		// that it is present or non-empty.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * 首页广告
	 * 
	 * @Title: paresAdvert
	 * @param result
	 * @throws Exception
	 * @return AdvertBean
	 */
	public static AdvertBean paresAdvert(String result) throws Exception {
		Type type = new TypeToken<AdvertBean>() {
		}.getType();
		AdvertBean bean = new AdvertBean();
		Gson gson = new Gson();
		// Field types in AdvertBean decide conversion, so an interface-typed field without a
		// concrete class makes Gson fail when it tries to create it.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return MessageParseBean
	 * @Title: paresGetMessage
	 */
	public static MessageParseBean paresGetMessage(String result)
			throws Exception {
		Type type = new TypeToken<MessageParseBean>() {
		}.getType();
		MessageParseBean bean = new MessageParseBean();
		Gson gson = new Gson();
		// Each call yields an independent MessageParseBean; callers comparing two results get
		// distinct objects even for identical JSON.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return MessageAddtBean
	 * @Title: paresAddMessage
	 */
	public static MessageAddtBean paresAddMessage(String result)
			throws Exception {
		Type type = new TypeToken<MessageAddtBean>() {
		}.getType();
		MessageAddtBean bean = new MessageAddtBean();
		Gson gson = new Gson();
		// Parsing stops at the first error; there is no fallback bean, so a caller's catch block
		// must supply any default.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return WelcomeBean
	 * @Title: paresWelcome
	 */
	public static WelcomeBean paresWelcome(String result) throws Exception {
		Type type = new TypeToken<WelcomeBean>() {
		}.getType();
		WelcomeBean bean = new WelcomeBean();
		Gson gson = new Gson();
		// Boolean fields in WelcomeBean also accept the strings "true" and "false", which Gson
		// converts to the matching boolean.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DeviceChooseBean
	 * @Title: paresDeviceChoose
	 */
	public static DeviceChooseBean paresDeviceChoose(String result)
			throws Exception {
		Type type = new TypeToken<DeviceChooseBean>() {
		}.getType();
		DeviceChooseBean bean = new DeviceChooseBean();
		Gson gson = new Gson();
		// Gson sets fields directly, so any setter logic in DeviceChooseBean is bypassed during
		// parsing.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DeviceListBean
	 * @Title: paresDeviceList
	 */
	public static DeviceListBean paresDeviceList(String result)
			throws Exception {
		Type type = new TypeToken<DeviceListBean>() {
		}.getType();
		DeviceListBean bean = new DeviceListBean();
		Gson gson = new Gson();
		// Generic list fields in DeviceListBean need their element type declared; a raw List field
		// would get LinkedTreeMap items.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DeviceInfoBean
	 * @Title: paresDeviceInfo
	 */
	public static DeviceInfoBean paresDeviceInfo(String result)
			throws Exception {
		Type type = new TypeToken<DeviceInfoBean>() {
		}.getType();
		DeviceInfoBean bean = new DeviceInfoBean();
		Gson gson = new Gson();
		// Fields in DeviceInfoBean that the JSON leaves out stay at Java defaults: 0, false or
		// null.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return MyPurseGetOutListBean
	 * @Title: paresMyPurseGetOut
	 */
	public static MyPurseGetOutListBean paresMyPurseGetOut(String result)
			throws Exception {
		Type type = new TypeToken<MyPurseGetOutListBean>() {
		}.getType();
		MyPurseGetOutListBean bean = new MyPurseGetOutListBean();
		Gson gson = new Gson();
		// The whole input must be one JSON value; two objects in a row, such as {...}{...}, make
		// Gson throw.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DriverOperationListBean
	 * @Title: paresGetDriverOperation
	 */
	public static DriverOperationListBean paresGetDriverOperation(String result)
			throws Exception {
		Type type = new TypeToken<DriverOperationListBean>() {
		}.getType();
		DriverOperationListBean bean = new DriverOperationListBean();
		Gson gson = new Gson();
		// Nested static classes inside DriverOperationListBean are built the same way as the outer
		// bean, recursively.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DriverAbilityListBean
	 * @Title: paresGetDriverAbilityListBean
	 */
	public static DriverAbilityListBean paresGetDriverAbilityListBean(
			String result) throws Exception {
		Type type = new TypeToken<DriverAbilityListBean>() {
		}.getType();
		DriverAbilityListBean bean = new DriverAbilityListBean();
		Gson gson = new Gson();
		// A JSON string for a numeric field is accepted when it holds a number, e.g. "7" fills an
		// int with 7.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return RecruitApplyListBean
	 * @Title: paresRecruitEdit
	 */
	public static RecruitApplyListBean paresRecruitEdit(String result)
			throws Exception {
		Type type = new TypeToken<RecruitApplyListBean>() {
		}.getType();
		RecruitApplyListBean bean = new RecruitApplyListBean();
		Gson gson = new Gson();
		// RecruitApplyListBean is the target; changing what this response carries means changing
		// that class.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DriverApplyListBean
	 * @Title: paresDriverEdit
	 */
	public static DriverApplyListBean paresDriverEdit(String result)
			throws Exception {
		Type type = new TypeToken<DriverApplyListBean>() {
		}.getType();
		DriverApplyListBean bean = new DriverApplyListBean();
		Gson gson = new Gson();
		// Parsing runs on the calling thread and blocks it for the length of the text, so large
		// replies cost time where this is called.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return RecruitListsBean
	 * @Title: paresRecruitList
	 */
	public static RecruitListsBean paresRecruitList(String result)
			throws Exception {
		Type type = new TypeToken<RecruitListsBean>() {
		}.getType();
		RecruitListsBean bean = new RecruitListsBean();
		Gson gson = new Gson();
		// RecruitListsBean here is a separate class from RecruitListBean in parseRecruit, and each
		// is read only by its own method.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return RecruitInfoBean
	 * @Title: paresRecruitInfo
	 */
	public static RecruitInfoBean paresRecruitInfo(String result)
			throws Exception {
		Type type = new TypeToken<RecruitInfoBean>() {
		}.getType();
		RecruitInfoBean bean = new RecruitInfoBean();
		Gson gson = new Gson();
		// A nested object that the JSON sends as null leaves the matching RecruitInfoBean field
		// null, so callers must check before use.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DevierTimeBean
	 * @Title: paresDevierTimeBean
	 */
	public static DevierTimeBean paresDevierTimeBean(String result)
			throws Exception {
		Type type = new TypeToken<DevierTimeBean>() {
		}.getType();
		DevierTimeBean bean = new DevierTimeBean();
		Gson gson = new Gson();
		// DevierTimeBean is filled as declared; no time or date value is parsed or converted here
		// beyond Gson's defaults.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DriverListsBean
	 * @Title: paresDriverListsBean
	 */
	public static DriverListsBean paresDriverListsBean(String result)
			throws Exception {
		Type type = new TypeToken<DriverListsBean>() {
		}.getType();
		DriverListsBean bean = new DriverListsBean();
		Gson gson = new Gson();
		// An array inside the JSON with mixed element shapes makes Gson throw at the first element
		// that does not fit the declared type.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return DriverInfoBean
	 * @Title: paresDriverInfoBean
	 */
	public static DriverInfoBean paresDriverInfoBean(String result)
			throws Exception {
		Type type = new TypeToken<DriverInfoBean>() {
		}.getType();
		DriverInfoBean bean = new DriverInfoBean();
		Gson gson = new Gson();
		// Returns null for empty input, so callers reading DriverInfoBean fields must check the
		// result first.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return RatedInfoBean
	 * @Title: paresRatedInfoBean
	 */
	public static RatedInfoBean paresRatedInfoBean(String result)
			throws Exception {
		Type type = new TypeToken<RatedInfoBean>() {
		}.getType();
		RatedInfoBean bean = new RatedInfoBean();
		Gson gson = new Gson();
		// Final fields in RatedInfoBean are still written by Gson through reflection, so their
		// initial values do not survive parsing.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return RecruitOrderBean
	 * @Title: paresRecruitOrderBean
	 */
	public static RecruitOrderBean paresRecruitOrderBean(String result)
			throws Exception {
		Type type = new TypeToken<RecruitOrderBean>() {
		}.getType();
		RecruitOrderBean bean = new RecruitOrderBean();
		Gson gson = new Gson();
		// The token fixes the result to RecruitOrderBean regardless of which request produced the
		// text.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return RelieferInfoBean
	 * @Title: paresRelieferInfoBean
	 */
	public static RelieferInfoBean paresRelieferInfoBean(String result)
			throws Exception {
		Type type = new TypeToken<RelieferInfoBean>() {
		}.getType();
		RelieferInfoBean bean = new RelieferInfoBean();
		Gson gson = new Gson();
		// A key present in the JSON but with a mismatched type fails the parse even if
		// RelieferInfoBean never reads that field.
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * @param result
	 * @throws Exception
	 * @return ReliefInfoPushBean
	 * @Title: paresReliefInfoPushBean
	 */
	public static ReliefInfoPushBean paresReliefInfoPushBean(String result)
			throws Exception {
		Type type = new TypeToken<ReliefInfoPushBean>() {
		}.getType();
		ReliefInfoPushBean bean = new ReliefInfoPushBean();
		Gson gson = new Gson();
		// This handles the push payload text the same way as a normal response; the caller passes
		// in the raw JSON string.
		bean = gson.fromJson(result, type);
		return bean;
	}
	/**
	 * Turns the text into a SreachFittingsBean the same way the methods above do, returning null
	 * for null or empty input.
	 */
	public static SreachFittingsBean paresSreachFittingsBean(String result)
			throws Exception {
		Type type = new TypeToken<SreachFittingsBean>() {
		}.getType();
		SreachFittingsBean bean = new SreachFittingsBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}
	/**
	 * A SreachParentBean is rebuilt from scratch on each call; nothing is merged with earlier
	 * results.
	 */
	public static SreachParentBean paresSreachParentBean(String result)
			throws Exception {
		Type type = new TypeToken<SreachParentBean>() {
		}.getType();
		SreachParentBean bean = new SreachParentBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}
	/**
	 * Same target type and steps as paresDeviceChoose; both methods read a response into
	 * DeviceChooseBean, so a change to that class affects both.
	 */
	public static DeviceChooseBean paresDeviceChooseBean(String result)
			throws Exception {
		Type type = new TypeToken<DeviceChooseBean>() {
		}.getType();
		DeviceChooseBean bean = new DeviceChooseBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}
	/**
	 * Keys absent from the nearby-operator JSON leave NearOperatorBean fields at defaults, e.g. a
	 * double stays 0.0.
	 */
	public static NearOperatorBean paresNearOperatorBean(String result)
			throws Exception {
		Type type = new TypeToken<NearOperatorBean>() {
		}.getType();
		NearOperatorBean bean = new NearOperatorBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * A malformed OperatorInfoBean response throws before anything is returned, so the caller
	 * never gets a partly filled object.
	 */
	public static OperatorInfoBean paresOperatorInfoBean(String result)
			throws Exception {
		Type type = new TypeToken<OperatorInfoBean>() {
		}.getType();
		OperatorInfoBean bean = new OperatorInfoBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}
	/**
	 * List fields inside PowerUserMyOrderBean receive one element per array entry, e.g. three
	 * entries give a list of size three.
	 */
	public static PowerUserMyOrderBean paresPowerUserMyOrderBean(String result)
			throws Exception {
		Type type = new TypeToken<PowerUserMyOrderBean>() {
		}.getType();
		PowerUserMyOrderBean bean = new PowerUserMyOrderBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}
	/**
	 * Numbers over a field's range, or fractional values for whole-number fields, make Gson throw
	 * here as in the other methods.
	 */
	public static PowerOrderDetailBean paresPowerOrderDetailBean(String result)
			throws Exception {
		Type type = new TypeToken<PowerOrderDetailBean>() {
		}.getType();
		PowerOrderDetailBean bean = new PowerOrderDetailBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}

	/**
	 * The final method follows the same steps; UserOrderDetailBean gets only the keys its fields
	 * name, and an empty body gives null.
	 */
	public static UserOrderDetailBean paresUserOrderDetailBean(String result)
			throws Exception {
		Type type = new TypeToken<UserOrderDetailBean>() {
		}.getType();
		UserOrderDetailBean bean = new UserOrderDetailBean();
		Gson gson = new Gson();
		bean = gson.fromJson(result, type);
		return bean;
	}
}
