/*
 * Holds relative server endpoint paths, grouped by area (user, goods, notice, mallOrder, preOrder,
 * out, advert, address, company), plus one intent extra key. Interface fields are implicitly
 * public static final, so callers read them as Contants.NAME. Most paths end in ".do"; INSERT and
 * BYID do not.
 */
package com.ixnovia.utils;

public interface Contants {
    String VERSIONINFO = "version/getVersionInfo.do";
    String LOGIN = "user/login.do";
    String REGISTER = "user/registerUser.do";
    String SENDVERCODE = "user/sendVercode.do";
    String CHANGEMOBILE = "user/changeMobile.do";
    String UPDATEUSERPHOTO="user/updateUserPhoto.do";
    String UPDATEPASSWORD = "user/updatePassword.do";
    String SHATEURL = "share/getShareUrl.do";
    String  USERBY = "user/getUserById.do";
    String  CUSTOMURL = "user/getCustomUrl.do";
    String GOODSLIST = "goods/getGoodsList.do";
    String NOTICELIST="notice/getNoticeList.do";
    //消息
    String NOTICEBY = "notice/getNoticeById.do";
    String GOODSDETAIL = "goods/getGoodsById.do";
    /**
     * Unlike most paths here, this one has no ".do" suffix.
     */
    String  INSERT = "opinion/insert";
    ///支付
    String DIRECTPAY ="mallOrder/directPay.do";
    String  PAYORDER="mallOrder/payOrder.do";
    //商城订单
    String REWARDORDERLIST="mallOrder/getRewardOrderList.do";

    String ADVERTLIST = "advert/getPortalAdvertList.do";
    String PORTALFUNCTION = "advert/getPortalFunctions.do";
    String MONEYLIST = "out/getOutMoneyList.do";
    //提现
    String BANKTYPE = "user/getBankTypes.do";
    String OUTMONEYINFO = "out/getOutMoneyInfo.do";
    //提现
    String INSERTOUTMONEY = "out/insertOutMoney.do";

    //商城订单列表
    String MALLORDERLIST = "mallOrder/getMallOrderList.do";
    //消费记录列表
    String USERCONSUMELIST = "mallOrder/getUserConsumeList.do";
    //预订单列表
    String PREORDERLIST = "preOrder/getPreOrderList.do";
    //查看商城订单详情
    String MALLORDERBY = "mallOrder/getMallOrderById.do";
    String CUSTOMPHONE = "user/getCustomPhone.do";

    //订单操作
    String CONFIRMALLORDER="mallOrder/confirmMallOrder.do";
    String CANCELMALLORDER="mallOrder/cancelMallOrder.do";

    String DELETEMALLORDER="mallOrder/deleteMallOrder.do";

    //预订单详情
    String MALLORDER = "preOrder/getPreOrderById.do";

    //商品分类
    String Brands = "category/getBrands.do";
    //地区列表
    String RESSAREALIST = "business/ressAreaList.do";
    //提交预立单
    String INSERTORDER = "preOrder/insertOrder.do";

    //自提地址列表

    String ADDRESSLIST = "mallOrder/getAddressList.do";

    String INSERTADDRESS="mallOrder/insertAddress.do";
    String DETELEADDRESS= "mallOrder/deleteAddress.do";

    String   UPDATEADDRESS="mallOrder/updateAddress.do";//修改地址

    /**
     * No ".do" suffix, like INSERT.
     */
    String BYID =  "company/getbyid";

     /**
      * Not an endpoint: AppUpdateUtils uses this as the extra key when passing the APK download
      * URL to DownloadServices.
      */
     String APK_DOWNLOAD_URL = "url";
}
