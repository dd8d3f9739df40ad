/*
 * Describes one scenic-spot ticket product: ticket name and type, original and sale prices,
 * approval states, display texts and images for the detail and landing pages, traffic and contact
 * data, and creation and update audit fields. Values are only held and returned through getter and
 * setter pairs; nothing is checked or derived. Unlike IntroduceBean and LvYouProductBean, it does
 * not implement Serializable, so writing an instance through Java object serialization throws
 * NotSerializableException.
 */
package com.ixriza.luanchuan.bean;

public class JingQuJingDianitemBean {
	private String Address;//酒店地址
	private String CompanyId;//商家码
	private String CompanyName;//商家名称
	private String CreateTime;//数据创建时间
	private String CreateUserId;//发布人员Id
	/**
	 * This is held as a primitive int, so an instance whose value was never set reads 0, which
	 * matches neither documented code 1 nor 2.
	 */
	private int EPApproveStatus;//企业入住审核状态 1:未通过2:已通过
	private String Id;//景点门票产品ID
	/**
	 * Each image field is a single String that is never split here. If it holds several URLs, the
	 * reader must handle whatever separator the source used.
	 */
	private String ImgUrlList;//景点门票产品图片
	private String ImgUrlListToPhone;//落地页需要的图片
	private String Impression;//景点印象
	private String InGroudNotice;//注意事项
	private String Introduce;//景点介绍
	private String IntroduceToPhone;//落地页景点介绍
	/**
	 * Because this is a primitive int, a new instance reads 0, which the field comment defines as
	 * not deleted. A bean built without setting this flag is therefore treated as live.
	 */
	private int IsDel;//数据是否逻辑删除(0:不删除 1:逻辑删除) 默认为0
	private String IsRecommend;//景点门票是否推荐靠前 0:不推荐 1:推荐
	private String Level;//门票等级 0:免费 1:优惠 2:全价
	private String LinkPhone;//联系人电话
	private String OpenTime;//开放时间
	private String PayWay;//支付方式
	private String RefundExplain;//退款说明
	private String ReserveExplain;//预定说明
	/**
	 * This status is a String, while EPApproveStatus above is an int, so the two approval states
	 * are tested differently: "2".equals(getSPApproveStatus()) versus getEPApproveStatus() == 2.
	 */
	private String SPApproveStatus;//景点入住审核状态 1:未通过2:已通过
	/**
	 * Both prices are double, so an unset price reads 0.0 and cannot be told apart from a real
	 * price of zero. A double also cannot hold most decimal amounts exactly; for example, 0.1 +
	 * 0.2 gives 0.30000000000000004.
	 */
	private double SalePrice;//平台销售价
	private String ScenicName;//景区名称
	/**
	 * The score is stored as text, so String.compareTo orders scores by character and places "10"
	 * before "9". Numeric ordering needs parsing first.
	 */
	private String Score;//排序分
	private String TempId;//产品模板ID
	private String Theme;//景点主题
	private String TicketKind;//门禁方式 手工检票或电子门禁
	private String TicketName;//门票名称
	private double TicketPrice;//门票原价格
	private String TicketType;//门票类型   电子票, 1电子票, 2电子码, 3免票
	private String TicketValidTime;//门票有效期
	private String Traffic;//交通
	private String TrafficAddr;//交通地址
	private String TrafficPosition;//交通定位
	private String UpdateTime;//数据修改时间
	private String UpdateUserId;//数据修改人员Id

	
	/**
	 * The accessors are not listed in the same order as the fields, so look each one up by name.
	 * Every getter returns its field unchanged, and every setter overwrites it without checks.
	 */
	public String getScore() {
		return Score;
	}
	public void setScore(String score) {
		Score = score;
	}
	public String getImgUrlList() {
		return ImgUrlList;
	}
	public void setImgUrlList(String imgUrlList) {
		ImgUrlList = imgUrlList;
	}
	public String getImgUrlListToPhone() {
		return ImgUrlListToPhone;
	}
	public void setImgUrlListToPhone(String imgUrlListToPhone) {
		ImgUrlListToPhone = imgUrlListToPhone;
	}
	public String getImpression() {
		return Impression;
	}
	public void setImpression(String impression) {
		Impression = impression;
	}
	public String getInGroudNotice() {
		return InGroudNotice;
	}
	public void setInGroudNotice(String inGroudNotice) {
		InGroudNotice = inGroudNotice;
	}
	public String getIntroduce() {
		return Introduce;
	}
	public void setIntroduce(String introduce) {
		Introduce = introduce;
	}
	public String getIntroduceToPhone() {
		return IntroduceToPhone;
	}
	public void setIntroduceToPhone(String introduceToPhone) {
		IntroduceToPhone = introduceToPhone;
	}
	public int getIsDel() {
		return IsDel;
	}
	public void setIsDel(int isDel) {
		IsDel = isDel;
	}
	public String getIsRecommend() {
		return IsRecommend;
	}
	public void setIsRecommend(String isRecommend) {
		IsRecommend = isRecommend;
	}
	public String getLevel() {
		return Level;
	}
	public void setLevel(String level) {
		Level = level;
	}
	public String getLinkPhone() {
		return LinkPhone;
	}
	public void setLinkPhone(String linkPhone) {
		LinkPhone = linkPhone;
	}
	public String getOpenTime() {
		return OpenTime;
	}
	public void setOpenTime(String openTime) {
		OpenTime = openTime;
	}
	public String getPayWay() {
		return PayWay;
	}
	public void setPayWay(String payWay) {
		PayWay = payWay;
	}
	public String getRefundExplain() {
		return RefundExplain;
	}
	public void setRefundExplain(String refundExplain) {
		RefundExplain = refundExplain;
	}
	public String getReserveExplain() {
		return ReserveExplain;
	}
	public void setReserveExplain(String reserveExplain) {
		ReserveExplain = reserveExplain;
	}
	public double getSalePrice() {
		return SalePrice;
	}
	public void setSalePrice(double salePrice) {
		SalePrice = salePrice;
	}
	public String getScenicName() {
		return ScenicName;
	}
	public void setScenicName(String scenicName) {
		ScenicName = scenicName;
	}
	public String getSPApproveStatus() {
		return SPApproveStatus;
	}
	public void setSPApproveStatus(String sPApproveStatus) {
		SPApproveStatus = sPApproveStatus;
	}
	public String getTempId() {
		return TempId;
	}
	public void setTempId(String tempId) {
		TempId = tempId;
	}
	public String getTheme() {
		return Theme;
	}
	public void setTheme(String theme) {
		Theme = theme;
	}
	public String getTicketKind() {
		return TicketKind;
	}
	public void setTicketKind(String ticketKind) {
		TicketKind = ticketKind;
	}
	public String getTicketName() {
		return TicketName;
	}
	public void setTicketName(String ticketName) {
		TicketName = ticketName;
	}
	public double getTicketPrice() {
		return TicketPrice;
	}
	public void setTicketPrice(double ticketPrice) {
		TicketPrice = ticketPrice;
	}
	public String getTicketType() {
		return TicketType;
	}
	public void setTicketType(String ticketType) {
		TicketType = ticketType;
	}
	public String getTicketValidTime() {
		return TicketValidTime;
	}
	public void setTicketValidTime(String ticketValidTime) {
		TicketValidTime = ticketValidTime;
	}
	public String getTraffic() {
		return Traffic;
	}
	public void setTraffic(String traffic) {
		Traffic = traffic;
	}
	public String getTrafficAddr() {
		return TrafficAddr;
	}
	public void setTrafficAddr(String trafficAddr) {
		TrafficAddr = trafficAddr;
	}
	public String getTrafficPosition() {
		return TrafficPosition;
	}
	public void setTrafficPosition(String trafficPosition) {
		TrafficPosition = trafficPosition;
	}
	public String getUpdateTime() {
		return UpdateTime;
	}
	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}
	public String getUpdateUserId() {
		return UpdateUserId;
	}
	public void setUpdateUserId(String updateUserId) {
		UpdateUserId = updateUserId;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCompanyId() {
		return CompanyId;
	}
	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getCreateTime() {
		return CreateTime;
	}
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}
	public String getCreateUserId() {
		return CreateUserId;
	}
	public void setCreateUserId(String createUserId) {
		CreateUserId = createUserId;
	}
	public int getEPApproveStatus() {
		return EPApproveStatus;
	}
	public void setEPApproveStatus(int ePApproveStatus) {
		EPApproveStatus = ePApproveStatus;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
}
