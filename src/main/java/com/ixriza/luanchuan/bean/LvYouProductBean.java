/*
 * Holds one tourism goods product record: name, original and platform sale price, category codes,
 * approval states, explanatory texts for usage, delivery and costs, images and landing-page
 * content, and traffic, contact and audit fields. Each private field has a plain getter and setter
 * with no checks or conversion. It implements Serializable, and all fields are String, int or
 * double, so an instance can pass through Java object serialization as it is.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

public class LvYouProductBean implements Serializable{
	private String Address;//乐游产品表中的酒店地址
	private String CompanyId;//商家码
	private String CompanyName;//商家名称
	private String CreateTime;//数据创建时间
	private String CreateUserId;//发布人员Id
	/**
	 * The types here are the reverse of JingQuJingDianitemBean, where EPApproveStatus is an int
	 * and SPApproveStatus a String. Here this status is a String and SPApproveStatus below is an
	 * int, so code copying between the two beans needs a conversion such as Integer.parseInt or
	 * String.valueOf.
	 */
	private String EPApproveStatus;//企业入住审核状态 1:未通过2:已通过
	private String Feature;//乐游产品特色介绍
	private String GoodsExplain;//使用说明
	private String Id;//团购产品门票ID
	private String ImgUrlList;//团购产品门票图片
	private String ImgUrlListToPhone;//落地页图片
	private String Impression;//团购产品简介
	private String Introduce;//团购产品详情界面内容
	private String IntroduceToPhone;//落地页内容介绍
	/**
	 * The deletion flag is a String here, so a bean where it was never set reads null rather than
	 * "0". A test written as "1".equals(getIsDel()) stays false for null, while
	 * getIsDel().equals("1") throws NullPointerException.
	 */
	private String IsDel;//数据是否逻辑删除(0:不删除 1:逻辑删除) 默认为0
	private String IsRecommend;//团购是否推荐为精品 0:不推荐 1:推荐
	private String Kind;//产品分类
	private String LinkPhone;//联系人电话
	private String LogisticsExplain;//配送说明
	private String MoneyExplain;//费用说明
	private String PayWay;//支付方式
	/**
	 * This is a primitive int, so an unset instance reads 0, which is outside the documented codes
	 * 1 and 2.
	 */
	private int SPApproveStatus;//景点入住审核状态 1:未通过2:已通过
	private String ShopName;//共享的商品信息
	private String TempId;//产品模板ID
	private String TourismGoodsName;//乐游产品名称
	/**
	 * Nothing here ties the two prices together; a bean can hold 100.0 as the original price and
	 * 128.0 as the sale price without complaint. Both are double, so unset values read 0.0.
	 */
	private double TourismGoodsPrice;//乐游产品原价格
	private double TourismGoodsSalePrice;//平台销售价
	private String Traffic;//交通
	private String TrafficAddr;//交通地址
	private String TrafficPosition;//交通定位
	/**
	 * The category is a String code, so matching must compare text, as in "3".equals(getType()).
	 * An Integer 3 never equals it.
	 */
	private String Type;//乐游产品分类 1:应季蔬果 2:干鲜山货 3:特色小吃 4:地方特产 5:土家特产
	private String UpdateTime;//数据修改时间
	private String UpdateUserId;//数据修改人员Id
	
	
	/**
	 * Every getter returns its field unchanged, and every setter overwrites the field, accepting
	 * null or empty strings.
	 */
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
	public String getIsDel() {
		return IsDel;
	}
	public void setIsDel(String isDel) {
		IsDel = isDel;
	}
	public String getIsRecommend() {
		return IsRecommend;
	}
	public void setIsRecommend(String isRecommend) {
		IsRecommend = isRecommend;
	}
	public String getKind() {
		return Kind;
	}
	public void setKind(String kind) {
		Kind = kind;
	}
	public String getLinkPhone() {
		return LinkPhone;
	}
	public void setLinkPhone(String linkPhone) {
		LinkPhone = linkPhone;
	}
	public String getLogisticsExplain() {
		return LogisticsExplain;
	}
	public void setLogisticsExplain(String logisticsExplain) {
		LogisticsExplain = logisticsExplain;
	}
	public String getMoneyExplain() {
		return MoneyExplain;
	}
	public void setMoneyExplain(String moneyExplain) {
		MoneyExplain = moneyExplain;
	}
	public String getPayWay() {
		return PayWay;
	}
	public void setPayWay(String payWay) {
		PayWay = payWay;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	public int getSPApproveStatus() {
		return SPApproveStatus;
	}
	public void setSPApproveStatus(int sPApproveStatus) {
		SPApproveStatus = sPApproveStatus;
	}
	public String getTempId() {
		return TempId;
	}
	public void setTempId(String tempId) {
		TempId = tempId;
	}
	public String getTourismGoodsName() {
		return TourismGoodsName;
	}
	public void setTourismGoodsName(String tourismGoodsName) {
		TourismGoodsName = tourismGoodsName;
	}
	public double getTourismGoodsPrice() {
		return TourismGoodsPrice;
	}
	public void setTourismGoodsPrice(double tourismGoodsPrice) {
		TourismGoodsPrice = tourismGoodsPrice;
	}
	public double getTourismGoodsSalePrice() {
		return TourismGoodsSalePrice;
	}
	public void setTourismGoodsSalePrice(double tourismGoodsSalePrice) {
		TourismGoodsSalePrice = tourismGoodsSalePrice;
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
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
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
	public String getEPApproveStatus() {
		return EPApproveStatus;
	}
	public void setEPApproveStatus(String ePApproveStatus) {
		EPApproveStatus = ePApproveStatus;
	}
	public String getFeature() {
		return Feature;
	}
	public void setFeature(String feature) {
		Feature = feature;
	}
	public String getGoodsExplain() {
		return GoodsExplain;
	}
	public void setGoodsExplain(String goodsExplain) {
		GoodsExplain = goodsExplain;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
}
