/*
 * Holds the app's server endpoint addresses as string constants, with no methods and no state
 * beyond them. Most entries are built by appending a controller/action path to BASE_URL2, so that
 * prefix must keep its trailing slash. A few cart and price entries spell out the whole address as
 * a literal, so they will not follow a change to the prefix. Each value is a compile-time constant
 * expression, so Java copies it into every class that reads it, and an edit here takes effect
 * there only after those classes are recompiled. Some addresses end in an open query, such as
 * ticketNo=, that callers complete, and two arrays hold business type keys and labels.
 */
package com.ixriza.luanchuan.utils;

/**
 * 放置所有的Url
 * @Description 所有的action值
 */
public class Urls {
	/**
	 * Main API prefix. Most endpoint constants below are formed as BASE_URL2 +
	 * "Controller/Action". For example, BASE_URL2 + "Ad/BannerAPI" yields the prefix followed
	 * directly by Ad/BannerAPI, so dropping the trailing slash would fuse the two path segments.
	 */
	public static final String BASE_URL2 = "http://www.scenic-travel.example/dsjapi/";
	/**
	 * Holds the same text as BASE_URL2, but it is a separate constant. No entry in this class is
	 * built from it, so changing it alone leaves every derived address unchanged.
	 */
	public static final String BASE_URL3 = "http://www.scenic-travel.example/dsjapi/";
	/**
	 * Same text as BASE_URL2, kept as its own constant. Editing it does not move the endpoints
	 * that concatenate BASE_URL2.
	 */
	public static final String BASE_URL_CY = "http://www.scenic-travel.example/dsjapi/";
	/**
	 * Same text as BASE_URL2, kept as its own constant. Editing it does not move the endpoints
	 * that concatenate BASE_URL2.
	 */
	public static final String BASE_PLAYER_CY = "http://www.scenic-travel.example/dsjapi/";
	/**
	 * Same text as BASE_URL2, kept as its own constant. The order endpoints in this class are
	 * built from BASE_URL2, not from this value.
	 */
	public static final String BASE_ORDER_URL = "http://www.scenic-travel.example/dsjapi/";
	/**
	 * Prefix for a different path on the same host than the API base. The upload and QR-code
	 * literals further down repeat this path in full instead of concatenating it.
	 */
	public static final String BASE_DZSW = "http://www.scenic-travel.example/dzsw/";
	/**
	 * Another sibling prefix on the same host, ending in a slash, so relative paths can be
	 * appended directly.
	 */
	public static final String BASE_DZSWAPI = "http://www.scenic-travel.example/dzswapi/";
	/**
	 * Holds the same text as BASE_DZSW, but the two are independent constants, so changing one
	 * does not change the other.
	 */
	public static final String BIAN_KAI_IMG = "http://www.scenic-travel.example/dzsw/";


	//商城
	public static final String BASE_SHANGCHENG_URL = "http://www.scenic-travel.example/dsjapi/";
	//新商城
	public static final String AddShoppingCart = "http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/AddShoppingCart";
	/**
	 * Cart endpoints are written as full literals, not as BASE_URL2 + path. A host change must
	 * therefore be applied to each of these lines as well as to the prefix.
	 */
	public static final String GetShopCartList = "http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/GetList";
	/**
	 * Same address as SubmitOrderNew. Both constants point at the cart controller's SubmitOrder
	 * action.
	 */
	public static final String COMMIT_CART_ORDER = "http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/SubmitOrder";
	/**
	 * Literal cart address for the per-type product count action on the cart controller.
	 */
	public static final String GetShopCartGoodsTypeNum = "http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/GetProductTypeNum";
	/**
	 * Deletes through the cart controller. DELETE_CARRT_URL, despite the similar name, targets the
	 * order controller's batch delete instead.
	 */
	public static final String DELETE_CARRT_URL_NEW = "http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/Del";
	/**
	 * Identical string to COMMIT_CART_ORDER. Either name reaches the same server action.
	 */
	public static final String SubmitOrderNew = "http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/SubmitOrder";
	/**
	 * Uses the shop-order controller rather than the cart controller used by SubmitOrderNew, so
	 * these are two different server actions despite the shared action name.
	 */
	public static final String SubmitOrder = BASE_URL2 + "BaseShopOrder/SubmitOrder";
	/**
	 * Order creation maps to the order controller's add action, under the BASE_URL2 prefix.
	 */
	public static final String CreateOrder = BASE_URL2 + "BaseOrderInfoAPI/add";
	/**
	 * App-side payment success callback on the order controller, built from BASE_URL2.
	 */
	public static final String PaySuccesCallBackByApp = BASE_URL2 + "BaseOrderInfoAPI/PaySuccesCallBackByApp";
	/**
	 * Full literal under the new-room controller. Compare GetPriceByDate below, which reaches the
	 * same controller through BASE_URL2.
	 */
	public static final String GetPriceListByShop = "http://www.scenic-travel.example/dsjapi/BaseRoomNewInfoAPI/GetPriceListByShop";
	// 按日期获取房间价格
	public static final String GetPriceByDate = BASE_URL2 + "BaseRoomNewInfoAPI/GetPriceSettingByDate";
	/**
	 * Same text as BASE_URL2. Only DELETE_CARRT_URL is built from it, so that one entry follows
	 * this value instead of the main prefix.
	 */
	public static final String BASE_SHOP_URL = "http://www.scenic-travel.example/dsjapi/";
	/**
	 * Resolves to the order controller's batch delete by ids. This is the only endpoint here
	 * derived from BASE_SHOP_URL.
	 */
	public static final String DELETE_CARRT_URL = BASE_SHOP_URL+ "BaseOrderInfoAPI/DeleteBaseOrderInfoByIds";// 删除购物车生成的订单


	/**
	 * Prefix for a further path on the same host. ACTION_UPLOAD_IMAGE is built from it.
	 */
	public static final String UrlImgZhjg = "http://www.scenic-travel.example/zhjg/";
	/* 上传图片 */
	public static final String ACTION_UPLOAD_IMAGE = UrlImgZhjg
			+ "ImageHelper/UpLoadImage?upload=file";

	/** 获取精彩活动 */
	public static final String ACTION_BEST_PLAY = BASE_URL2 + "WebSite/GetItemsListContainCatergoyInfoNew";
	/** 精彩活动的详情 */
	public static final String ACTION_BEST_DETAILS = BASE_URL2 + "WebSite/GetArticleDetail";
	/** 景点推荐 */

	public static final String ACTIOON_RECOMMEND_SCENIC_CY = BASE_URL2+ "WebSite/GetItemsListByScenic";
	/** 景区特色 */
	public static final String ACTIOON_FEATURE_CY = BASE_URL2 + "WebSite/GetItemsListByCharacteristic";
	/**
	 * Same server action, WebSite/GetArticleDetail, as ACTION_BEST_DETAILS.
	 */
	public static final String ACTIOON_TWO_SCENIC_DETAILS_CY = BASE_URL2 + "WebSite/GetArticleDetail";

	/************************************** 餐饮模块所需的网络地址 ****************************************/
	/** 显示餐饮页面的幻灯片所需的网络地址 */
	public static final String ACTIOON_BANNER_CY = BASE_URL2 + "Ad/BannerAPI";
	/**
	 * 显示餐饮页面 美食所需的网络地址
	 * 
	 */
	public static final String ACTION_FOOD_CY = BASE_URL2
			+ "BaseRestaurantInfo/GetList";
	/** 显示餐饮页面 一级列表详情页的网络地址 */
	public static final String ACTION_FOOD_DETAILS_CY = BASE_URL2
			+ "BaseRestaurantInfo/GetModel";

	/** 显示餐饮页面 农家乐所需的网络地址 */
	public static final String ACTION_LIE_FALLOW_CY = BASE_URL2
			+ "BaseRecreationInfo/GetList";
	/** 显示餐饮页面 一级列表详情页的网络地址 */
	public static final String ACTION_LIEFALLOW_DETAILS_CY = BASE_URL2
			+ "BaseRecreationInfo/GetModel";

	/** 显示餐饮页面 酒店客栈所需的网络地址 */
	public static final String ACTION_HOTEL_INN_CY = BASE_URL2
			+ "BaseHotelInfo/GetList";
	/** 显示餐饮页面 一级列表详情页的网络地址 */
	public static final String ACTION_HOTELINN_DETAILS_CY = BASE_URL2
			+ "BaseHotelInfo/GetModel";
	/** 显示餐饮页面 景区推介所需的网络地址 */
	public static final String ACTION_SCENIC_CY = BASE_URL2
			+ "BaseScenicInfo/GetList";
	/** 显示餐饮页面 一级列表详情页的网络地址 */
	public static final String ACTION_SCENIC_DETAILS_CY = BASE_URL2
			+ "BaseScenicInfo/GetModel";

	/** 显示餐饮页面 出行交通所需的网络地址 */
	public static final String ACTIOON_TRAFFIC_GOINGOUT_CY = BASE_URL2
			+ "BaseTourismTrafficInfo/GetList";
	/** 显示餐饮页面 出行交通 详情所需的网络地址 */
	public static final String ACTIOON_TRAFFIC_DETAILS_CY = BASE_URL2
			+ "BaseTourismTrafficInfo/GetModel";
	/** 显示餐饮页面 实惠出游所需的网络地址 */
	public static final String ACTIOON_TRAVEL_GOODS_CY = BASE_URL2
			+ "BaseTourismGoodsInfo/GetList";
	/** 显示餐饮页面 实惠出游 详情所需的网络地址 */
	public static final String ACTIOON_TRAVEL_DETAILS_CY = BASE_URL2
			+ "BaseTourismGoodsInfo/GetModel";

	/** 顶部轮展广告栏 */
	public static final String ACTIOON_BANNER_SC = BASE_URL2 + "Ad/LumpAPI";

	/** 美景图集 */
	public static final String ACTIOON_BEAUTY_SCENIC_CY = BASE_URL2
			+ "Category/GetScenicViedoList";
	/** 美景之最详情 */
	public static final String ACTIOON_BEAUTY_SCENIC_DETAILS_CY = BASE_URL2
			+ "Category/GetArticleListByCategoryId";

	/* 上传头像图片 */
	public static final String ACTION_UPLOAD_PHOTO = "http://www.scenic-travel.example/dzsw/ImageHelper/UpLoadLogo?upload=file";
	/**
	 * Points at the terminal-info add-or-update action under the main prefix.
	 */
	public static final String ACTION_DOWNLOAD_GO = BASE_URL2
			+ "AppTerminalInfo/AddOrUpdateAppTerminalInfo";
	/* 获取生成二维码的id码 */
	public static final String ACTION_GET_CODE = "http://www.scenic-travel.example/dzsw/Qrcode/GetQrImgUrl?ticketNo=";

	/**
	 * Consumer-code creation action. ACTION_USE_CODE, just below, reads the codes back by order
	 * id.
	 */
	public static final String ACTION_MAKE_CODE = BASE_URL2
			+ "BaseConsumerCode/CreateConsumerCodeApp";
	/* 根据订单获取消费码 */
	public static final String ACTION_USE_CODE = BASE_URL2
			+ "BaseConsumerCode/GetConsumerCodeByOrderId";

	/**
	 * Supervision controller action that lists config nodes by a parent key.
	 */
	public static final String ACTION_COMPLAIN_ADVISE = BASE_URL2 + "Supervision/GetConfigNodeListByParentKey";

	/**
	 * Complaint add-or-edit action on the same Supervision controller as the node list above.
	 */
	public static final String ACTION_NOTARIZE_COMPLAIN_ADVISE = BASE_URL2 + "Supervision/ComplaintAddOrEdit";

	/**
	 * An image prefix rather than an action address. It ends in a slash so relative image paths
	 * can be appended.
	 */
	public static final String BASE_URL_CY_IMG = "http://www.scenic-travel.example/qmtzd/";

	/**
	 * Same text as BASE_DZSW and BIAN_KAI_IMG, but kept as a separate constant.
	 */
	public static final String BASE_IMG_URL="http://www.scenic-travel.example/dzsw/";
	/* 添加个人用户 */
	public static final String LOGIN_URL = BASE_URL2
			+ "Authorization/AddPersonalFlatUser";

	/* 快速登录 */
	public static final String LOGIN = BASE_URL2 + "Authorization/FrontLogin";

	/* 注册获取验证码 */
	public static final String GET_KEY_CODE = BASE_URL2 + "Authorization/SendRegisterByTele";
	/* 发送注册验证码 */
	public static final String SEND_REGISTER_BY_TELE = BASE_URL2
			+ "SMSSend/SendRegisterByTele";
	/* 判断验证码是否正确 */
	public static final String CHECK_CODE_IS_VAILID = BASE_URL2 + "SMSSend/CheckCodeIsVailid";
	/* 修改密码 */
	public static final String CHANGE_PASSWORD = BASE_URL2+ "UserManger/ChangePassWord";

	/**
	 * User-existence check on the Authorization controller.
	 */
	public static final String IS_EXIST_USER = BASE_URL2 + "Authorization/IsExistUserForJson";
	/**
	 * Same action name, CheckCodeIsVailid, as CHECK_CODE_IS_VAILID, but under the Authorization
	 * controller instead of SMSSend, so the two reach different server paths.
	 */
	public static final String YANZHEGN_CODE = BASE_URL2 + "Authorization/CheckCodeIsVailid";
	
	/* 第三方登录 */
	public static final String SAN_IS_REGISTER = BASE_URL2 + "Authorization/CheckThirdIsRegister";
	
	/**
	 * Password set by user name on the Authorization controller.
	 */
	public static final String SET_PASSWORD_BY_PHONE = BASE_URL2 + "Authorization/SetPassWordByUserName";
	/**
	 * Third-party register-and-login action on the Authorization controller.
	 */
	public static final String THIRD_LOGIN_REGISTER=BASE_URL2 + "Authorization/ThirdPartyUserRegisterLogin";
	/**
	 * Login by open id on the Authorization controller.
	 */
	public static final String THREE_TO_LOGIN=BASE_URL2 + "Authorization/LoginByOpenId";
	/**
	 * Third-party account connect action; note the trailing 2 in the action name.
	 */
	public static final String THIRD_CONNECT=BASE_URL2 + "Authorization/ThirdPartyUserConnect2";
	// 导航地址
	public static final String NAVIGATION_WEB = BASE_URL2 + "Electronic/GetElectronic";
	// 景点列表
	public static final String JINGDIAN_LIST = BASE_URL2 + "BaseTicketNewInfoAPI/LoadListApprovedNoSearch";
	// 根据所属类别获取景点列表
	public static final String JINGDIAN_LIST_CLASS = BASE_URL2 + "BaseTicketNewInfoAPI/LoadListApprovedByKind";
	// 按用户获取景区列表
	public static final String GET_JINGQU_BY_COMMENT = BASE_URL2 + "BaseTicketNewInfoAPI/LoadListByUserApproved";
	//酒店根据类别查询
	public static final String HOTEL_LIST_FILLTER = BASE_URL2 + "BaseRoomNewInfoAPI/LoadListApprovedByKind";
	// 按用户获取酒店列表
	public static final String GET_HOTEL_SELL_DETAIL = BASE_URL2 + "BaseRoomNewInfoAPI/LoadListByUserApproved";
	
	/**
	 * Kind-filtered variant of the tourism goods list. The unfiltered list is TOURISM_LIST.
	 */
	public static final String TOURISM_LIST_FILTER = BASE_URL2 + "BaseTourismGoodsNewInfoAPI/LoadListApprovedByKind";
	// 美食列表
	public static final String CANYIN_LIST = BASE_URL2 + "BaseFoodNewInfoAPI/LoadListApprovedNoSearch";
	// 美食列表-根据类别获取类表
	public static final String CANYIN_LIST_FILTER = BASE_URL2 + "BaseFoodNewInfoAPI/LoadListApprovedByKind";
	/**
	 * Identical address to CANYIN_LIST_FILTER. Both reach the food LoadListApprovedByKind action.
	 */
	public static final String GETLOAD_LIST_URL = BASE_URL2 + "BaseFoodNewInfoAPI/LoadListApprovedByKind";
	// 按用户获取美食列表
	public static final String GET_COMPON_BU_ID = BASE_URL2 + "BaseFoodNewInfoAPI/LoadListByUserApproved";
	// 美食、酒店、旅游产品类别
	public static final String GET_FOOD_TYPE = BASE_URL2 + "BaseSettingConfig/GetFoodKind";
	/**
	 * Hotel kind list from the settings-config controller, alongside the food kind list above.
	 */
	public static final String GET_HOTEL_TYPE = BASE_URL2 + "BaseSettingConfig/GetHotelKind";
	/**
	 * Tourism goods type list from the same settings-config controller.
	 */
	public static final String GET_LVYOUPRUDUCT_TYPE = BASE_URL2 + "BaseSettingConfig/GetTourismGoodsType";
	/**
	 * Setting-config name lookup on the same controller as the kind lists above.
	 */
	public static final String ACTION_DETAILS_DATE = BASE_URL2 + "BaseSettingConfig/GetSettingConfigName";
	// 酒店列表
	public static final String HOTEL_LIST = BASE_URL2 + "BaseRoomNewInfoAPI/LoadListApprovedNoSearch";
	//  导游列表
	public static final String GUID_LIST = BASE_URL2 + "BaseReservationServiceNewInfoAPI/LoadListApprovedNoSearch";
	//  预约服务列表
	public static final String RESERVATION_LIST_URL = BASE_URL2 + "BaseReservationServiceNewInfoAPI/LoadListApprovedNoSearchTraffic";
	//  导游类别搜索
	public static final String RESERVATION_LIST_FILTER_URL =  BASE_URL2 + "BaseReservationServiceNewInfoAPI/LoadListByUserApprovedTraffic";
	//  预约服务详情
	public static final String RESERVATION_DETAIL_URL = BASE_URL2 + "BaseReservationServiceNewInfoAPI/GetModelApproved";
	/**
	 * Same address as RESERVATION_DETAIL_URL, the approved reservation-service model.
	 */
	public static final String RESERVATION_SERVICE = BASE_URL2 + "BaseReservationServiceNewInfoAPI/GetModelApproved";
	// 旅游产品列表 
	public static final String TOURISM_LIST = BASE_URL2 + "BaseTourismGoodsNewInfoAPI/LoadListApprovedNoSearch";
	// 旅游产品详情
	public static final String DETAIL_LVYOU_PRODUCT = BASE_URL2 + "BaseTourismGoodsNewInfoAPI/GetModelApproved";
	//  获取门票详情
	public static final String MENPIAO_DETAIL = BASE_URL2 + "BaseTicketNewInfoAPI/GetModelApproved";
	// 获取商品码，业务码和支付吗
	public static final String ACTION_PAY_CODE = BASE_URL2 + "BaseOrderInfoAPI/GetTicketNoList"; 
	// 获取美食的详情
	public static final String CANYIN_DETAIL = BASE_URL2 + "BaseFoodNewInfoAPI/GetModelApproved";
	// 获取租房、酒店、房间的详情
	public static final String HOTEL_DETAIL = BASE_URL2 + "BaseRoomNewInfoAPI/GetModelApproved";
	
	//  旅游活动
	public static final String TOURISM_ACT_LIST = BASE_URL2 + "BaseActiveActivityNewInfoAPI/LoadActiveListApprovedNoSearch";
	//  活动详情
	public static final String TOURISM_ACT_DETAIL = BASE_URL2 +  "BaseActiveActivityNewInfoAPI/GetModelApproved";
	//    体验路线
	public static final String TOURISM_LINE_LIST = BASE_URL2 + "BaseLineActivityNewInfoAPI/LoadLineListApprovedNoSearch";
	//  路线详情
	public static final String TOURISM_LINE_DETAIL = BASE_URL2 + "BaseLineActivityNewInfoAPI/GetModelApproved";
	//个人中心
	// 获取用户信息
	public static final String GET_USER_INFO =BASE_URL2 + "Authorization/GetUserInfo";
	//  判断用户名是否存在
	public static final String GETUSER_INFO_URL = BASE_URL2 + "BaseUserInfoAPI/LoadBaseUserInfoByUserAccountApp";
	// 上传用户信息
	public static final String UPDATE_USERINFO=BASE_URL2 + "BaseUserInfoAPI/AddOrUpdateBaseUserInfo";
	
	// 上传头像
	public static final String UPDATE_LOGIO = BASE_URL2 + "BaseUserInfoAPI/UpLoadLogoApp";
	// 获取版本信息
	public static final String GET_VERSION_UPDATE = BASE_URL2 + "BaseAndroidVersionUpdate/GetVersionInfo";
    //  获取我的收藏列表
	public static final String GET_COLLECT_TYPE = BASE_URL2 + "BaseFavoritesInfoAPI/GetFavoritesListApp"; 
	//  获取地方天气及天气网络地址 
    public static final String GET_CITY_WEATHER = "http://api.map.baidu.com/telematics/v3/weather";
    //  添加收藏
	public static final String ADD_FAVORITE = BASE_URL2 +  "BaseFavoritesInfoAPI/AddFavoriteInfoApp";
    //  取消收藏
	public static final String ACTION_CANCEL_COLLECT = BASE_URL2 + "BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById";

	// 判断是否已经添加到收藏
	public static final String IF_COLLECTION = BASE_URL2 +  "BaseFavoritesInfoAPI/GetFavoritesByVIPIdAndCommodityId";

	//  提交建议或反馈
	public static final String SUBMIT_PROPOSAL =  BASE_URL2 + "BaseConsulationInfoAPI/AddBaseConsultationInfoApp";
	
	// 我的订单的页面中获取全部订单的接口
	public static final String ORDER_LIST_URL =   BASE_URL2 + "BaseOrderInfoAPI/LoadByApp";
	// 获取订单详情
	public static final String GET_ORDER_DETAIL = BASE_URL2 + "BaseOrderInfoAPI/getApp";
//我的评论地址
	public static final String ACTION_MY_EVALUATE =  BASE_URL2 + "BaseCommentInfoAPI/GetBaseCommentInfoByUseIdApp";
	
	/**
	 * Comment-creation action. It pairs with ACTION_MY_EVALUATE above, which reads a user's
	 * comments.
	 */
	public static final String ACTION_ADD_EVALUATE =  BASE_URL2 + "BaseCommentInfoAPI/AddBaseCommentInfoApp";
	// 修改订单状态
	public static final String CHANG_ORDER_STATE =    BASE_URL2 + "BaseOrderInfoAPI/UpdateBaseOrderInfoByOrderIdApp";
	//通用商家获取订单的接口
	public static final String GetBaseOrderInfo = BASE_URL2 +  "BaseOrderInfoAPI/GetBaseOrderInfo";
	// 获取订单信息的详情，也是主要获取二维码ID的的接口
	public static final String ACTION_CODE_ID = BASE_URL2	+ "BaseOrderInfoAPI/GetBaseOrderInfoByOrderNo";
	//  获取已支付或没支付的接口信息
	public static final String ACTION_AWAIT_USE=   BASE_URL2 + "BaseOrderInfoAPI/GetBaseOrderInfoByUserOrMerchantId";
	// 获取购物车数据接口
	public static final String SHOPPING_CART_URL =     BASE_URL2 +  "BaseOrderInfoAPI/GetByUserIdAndShoppingCartApp";
	// 获取景色区的评论
	public static final String COMMEND_URL = BASE_URL2 + "BaseCommentInfoAPI/GetBaseCommentInfoListByUserIdApp";
	// 删除订单
	public static final String DELETE_ORDER_URL =BASE_URL2 +  "BaseOrderInfoAPI/DeleteBaseOrderInfoById";
	// 获取全部订单
	public static final String ALL_ORDER_URL = BASE_URL2 +   "BaseOrderInfoAPI/LoadApp"; 
	// 添加收获地址
	public static final String ADD_ADDRESS = BASE_URL2 + "BaseCommonAddressInfoAPI/AddBaseCommonAddressInfoApp";
	// 获取常用地址列表
	public static final String GET_ADDRESS_LIST = BASE_URL2 + "BaseCommonAddressInfoAPI/GetBaseCommonAddressInfoListByUserIdApp";
	// 修改收获地址
	public static final String EDIT_ADDRESS =  BASE_URL2 + "BaseCommonAddressInfoAPI/UpdateBaseCommonAddressInfoApp";
	// 删除收获地址
	public static final String DELETE_ITEM_ADDRESS = BASE_URL2 + "BaseCommonAddressInfoAPI/DeleteBaseCommonAddressInfoByIdApp";
    //  设置默认地址
	public static final String ACTION_DEFAULT_ADDRESS = BASE_URL2
	+ "BaseCommonAddressInfoAPI/SetCommonAddressApp";
	// 餐饮详情的评论地址
	public static final String COMMENT_INFORMATION =  BASE_URL2 + "BaseCommentInfoAPI/GetBaseCommentInfoByTicketIdApp";
	// 通知接口
	public static final String NOTICE_URL = BASE_URL2 + "Tourism/GetTouristNoticeList";	
	// 通知详情
	public static final String NOTICE_DETALS_URL=BASE_URL2 + "Tourism/GetTouristNoticeModel";	
	// 银行列表
	public static final String NOTICE_LIST_URL=BASE_URL2 + "Tourism/GetTouristBankList";	
	
	//导游列表页面
	public static final String GETGUDIE_LIST_URL=BASE_URL2 + "Tourism/GetTouristGudieList";	
	//列表信息	
	public static final String GETINFOR_LIST_URL=BASE_URL2 + "Tourism/GetInformationList";	
	//政策详情页面
	public static final String POLICY_DETALS_URL=BASE_URL2 + "Tourism/GetInformationPolicyModel";	
	//投资详情页面
	public static final String GETINVESTMENT_DETALS_URL=BASE_URL2 + "Tourism/GetAttractInvestmentModel";	

	//政策列表页面
	public static final String POLICY_LIST_URL=BASE_URL2 + "Tourism/GetPolicyList";	
	//自驾露营详情页面
	public static final String GETCAMPLIST_DATA_URL=BASE_URL2 + "Tourism/GetTouristSelfCampModel";	

	//自驾露营列表页面
	public static final String GETCAMPLIST_LIST_URL=BASE_URL2 + "Tourism/GetTouristSelfCampList";	
	//提交建议
	public static final String GETCOMMENT_URL=BASE_URL2 + "Supervision/ProposalAdd";	


	//招聘详情页面
	public static final String GET_RECRUIT_DETA_URL=BASE_URL2 + "Tourism/GetRecruitModel";	
	/**
	 * Same address as GET_RECRUIT_DETA_URL.
	 */
	public static final String ZHAOPIN_DETAIL=BASE_URL2 + "Tourism/GetRecruitModel";	
	//司机列表页面
	public static final String GETTOUR_LIST_URL=BASE_URL2 + "Tourism/GetTouristDriverList";	

	//导游详情页面
	public static final String GETTRAFFIC_DETA_URL=BASE_URL2 + "Tourism/GetTouristGudieModel";	
	//全景导览列表页
	public static final String PANORAMA_SERVICE_LIST_URL=BASE_URL2 + "Tourism/GetTouristEleGuideList";	

	//全景导览详情页
	public static final String PANORAMA_DETA_URL=BASE_URL2 + "Tourism/GetTouristEleGuideModel";	
	//人员风采列表
	public static final String PERSONNEL_LIST_URL= BASE_URL2  + "Tourism/GetPersonnelList";	

	//人员风采详情
	public static final String GETPERSONNEL_DETA_URL=BASE_URL2 + "Tourism/GetPersonnelModel";	
	//招聘列表页面
	public static final String GETRECRUIT_LIST_URL=BASE_URL2 + "Tourism/GetRecruitList";	
	//地图详情
	public static final String GETSPOTMAP_DETA_URL=BASE_URL2 + "Tourism/GetTouristScenicMapModel";	
	//地图列表接口返回
	public static final String GETMAP_LIST_URL=BASE_URL2 + "Tourism/GetTouristScenicMapList";	
	//附近医院列表
	public static final String NEARBY_LIST_URL=BASE_URL2 + "Tourism/GetTouristHospitalList";	
	/**
	 * Lost-item list under Tourism. GETLOST_DETA_URL is the matching model action.
	 */
	public static final String LOSTSERVICE=BASE_URL2 + "Tourism/GetTouristLostList";	
	//厕所列表
	public static final String NEARBY_WC_LIST_URL=BASE_URL2 + "Tourism/GetTouristToiletList";
	
	// 投资
	public static final String GETINVESTMENT_LIST_URL=BASE_URL2 + "Tourism/GetAttractInvestmentTypeList";	
	//旅游活动信息列表页面
	public static final String GETTOURISM_LIST_URL=BASE_URL2 + "Mobile/GetTourismList";	
	//旅游短息信息详情页面
	public static final String GETTOURISM_DETA_URL=BASE_URL2 + "Mobile/GetTourismArticleDetail";	
	//旅游热点列表页面
	public static final String GETHOT_LIST_URL=BASE_URL2 + "Mobile/GetHotSpotInfoList";	
	//旅游热点详情页面
	public static final String GETHOT_DETA_URL=BASE_URL2 + "Mobile/GetHotSpotInfoListDetail";	
	//旅游局活动详情页面
	public static final String GETACTIVITY_DETA_URL=BASE_URL2 + "Mobile/GetActivityArticleDetail";	
	
	
	//旅游局活动信息列表页面
	public static final String GETACTIVITY_LIST_URL=BASE_URL2 + "Mobile/GetActivityList";	
	
	//丰土民情列表页面
	public static final String GET_FENGTUMINQING=BASE_URL2 + "WebSite/GetLocalCList";	
	//首页：风俗、简介、历史、区域、自然地理
	public static final String GETHOME_FENGSU_URL=BASE_URL2 + "WebSite/GetCustomsList";	
	/**
	 * Home about list under the WebSite controller, one of the home sections listed in the comment
	 * above.
	 */
	public static final String GETHOME_JIANJJIE_URL=BASE_URL2 + "WebSite/GetAboutList";	
	/**
	 * Home history list under the WebSite controller.
	 */
	public static final String GETHOME_LISHI_URL=BASE_URL2 + "WebSite/GetHistoryList";	
	/**
	 * Home region list under the WebSite controller.
	 */
	public static final String GETHOME_QUYU_URL=BASE_URL2 + "WebSite/GetRegionList";	
	/**
	 * Home geography list under the WebSite controller.
	 */
	public static final String GETHOME_ZIRAN_URL=BASE_URL2 + "WebSite/GetGeographyList";	
	
	/**
	 * Lost-item model action, the detail counterpart of LOSTSERVICE.
	 */
	public static final String GETLOST_DETA_URL=BASE_URL2 + "Tourism/GetTouristLostModel";	

	/**
	 * Appending an empty string yields the exact value of BASE_URL2, and the result is still a
	 * compile-time constant.
	 */
	public static final String SERVICE_URL =   BASE_URL2 +  "";
	/**
	 * Prefix for another path on the same host, ending in a slash for appended relative paths.
	 */
	public static final String SERVICE_IMGVIEW_URL = "http://www.scenic-travel.example/lyfw/";

	/**
	 * Because SERVICE_URL equals BASE_URL2, this resolves to the order controller's Refund action
	 * under the main prefix.
	 */
	public static final String SUBMIT_REFUND = SERVICE_URL
			+ "BaseOrderInfoAPI/Refund";// 提交退货的接口

	/**
	 * Home page four-type list on the mobile index controller.
	 */
	public static final String CHIHE_WANLE_URL =    BASE_URL2
			 + "BaseMobileIndexAPI/GetFourTypeList";// 首页吃喝玩乐的接口
	/**
	 * Home page approved recommendations on the same mobile index controller.
	 */
	public static final String HOME_JINGQU_URL =    BASE_URL2
			+ "BaseMobileIndexAPI/LoadRecommendApproved";// 首页景区的接口

	/**
	 * Receipt confirmation action on the order controller.
	 */
	public static final String ACTION_NOTARIZE_RECEIVE =     BASE_URL2
			+ "BaseOrderInfoAPI/RecipientByApp";// 确认收货

	/**
	 * Cancel action on the order controller; the action name ends in ByShop.
	 */
	public static final String CANCEL_ORDER_URL =    BASE_URL2
			+ "BaseOrderInfoAPI/CancelOrderByShop";// 取消订单

	/**
	 * Same address as ACTIOON_RECOMMEND_SCENIC_CY, WebSite/GetItemsListByScenic.
	 */
	public static final String ACTION_LIST_SCENIC =      BASE_URL2
			 + "WebSite/GetItemsListByScenic";
	
	
	/**
	 * Eight English type keys at indexes 0 to 7. Being an array, it is not a compile-time constant
	 * and is not inlined into the classes that read it.
	 */
	public static final String COMPANY_TYPES[] = { "Travel", "Food", "Hotel",
			"TourismGoods", "Scenic", "Guide", "FarmStay", "Traffic" };

	/**
	 * Seven Chinese labels at indexes 0 to 6. In order they match the first seven keys of
	 * COMPANY_TYPES, so "Traffic" at index 7 has no label here, and a lookup at that index would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final String COMP_TYPES[] = { "旅行社", "餐饮", "酒店", "旅游", "景区",
			"预约服务", "农家乐" };

	// 特产商城图片地址
	public static final String ORDER_IMG_URL = "http://ec.specialty-mall.example/";

	/**
	 * Order list by user on the order controller. It is a different action from ORDER_LIST_URL and
	 * ALL_ORDER_URL.
	 */
	public static final String ACTION_ORDER_ALL_NEW =    BASE_URL2 + "BaseOrderInfoAPI/GetBaseOrderInfoByUseIdApp";


}
