/*
 * Runs paged searches against the orders endpoint and turns the replies into lists for callbacks.
 * Each of the four query methods builds the same string map of search fields, serializes it with
 * Gson as a PUT body to ordersUrl, and reads the reply as a different bean type. The refund,
 * return and user queries send empty date and user filters. Only queryOrders reshapes the data,
 * copying each server order into an OrderFormBean.ResultsBean with its entries, promotion
 * descriptions, image and customer display name. Failures while handling a reply are logged with a
 * full stack trace and passed to the callback's onError. Request errors reach the callback's
 * onError after super.onError has run.
 */
package com.tellevik.upbc.cashier.flow;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellevik.upbc.cashier.network.ActivityTransformer;
import com.tellevik.upbc.cashier.network.ApiClient;
import com.tellevik.upbc.cashier.network.ResponseObserver;
import com.google.gson.reflect.TypeToken;
import io.reactivex.rxjava3.core.Observable;
import com.gy.app.base.BaseActivity;
import com.gy.app.bean.MyOrderFormBean;
import com.gy.app.bean.MyOrderFormRefundBean;
import com.gy.app.bean.MyOrderFormReturnBean;
import com.gy.app.bean.OrderFormBean;
import com.gy.app.bean.PoPBean;
import com.gy.app.bean.base.ResponseBean;
import com.gy.app.global.ApiUrls;
import com.gy.app.util.Logger;
import com.gy.app.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单相关查询
 */
public class OrderQuery {

    /**
     * Shows no loading indicator, unlike queryRefunds and queryReturns. isAccountModel is accepted
     * but not read. The callback may be null on the success path, and the converted list is then
     * simply discarded.
     */
    public static void queryOrders(final BaseActivity activity, final String searchDayEnd, final String searchDayStart, final String selectedUser, final String text, final String status, int pageIndex, boolean isAccountModel, final OrderCallback callback) {
        // Every value goes into the JSON body as given, so a null argument is sent as whatever
        // Gson writes for a null map value.
        final Map<String, String> params = new HashMap<>();
        params.put("searchDayEnd", searchDayEnd);
        params.put("searchDayStart", searchDayStart);
        params.put("selectedUser", selectedUser);
        params.put("status", status);
        params.put("text", text);
        // pageIndex is turned into text so the map stays String to String. For example, page 3 is
        // sent as "page":"3" in the JSON body.
        params.put("page", String.valueOf(pageIndex));
        // The single placeholder emission is swapped by flatMap for the PUT call. The anonymous
        // TypeToken subclass keeps the nested generic type, so Gson can build
        // ResponseBean<MyOrderFormBean>.
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<MyOrderFormBean>>()
                        .putBody(ApiUrls.ordersUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<MyOrderFormBean>>() {
                                }.getType()))

                .subscribe(new ResponseObserver<ResponseBean<MyOrderFormBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<MyOrderFormBean> serviceResponse) {
                        // The whole conversion sits inside one try, so a null nested field in any
                        // order stops the entire list and is reported through callback.onError
                        // instead of a partial list.
                        try {
                        // Output list, holding one converted order for each server order and in
                        // the server's order.
                        List<OrderFormBean.ResultsBean> resultsBeans = new ArrayList<>();
                            List<MyOrderFormBean.SearchPageDataBean.ResultsBean> results = new ArrayList<>();
                            // Copying into a local list turns a missing searchPageData or results
                            // into an empty list, so the callback then receives an empty list
                            // rather than an error.
                            if (serviceResponse.datas.getSearchPageData()!=null&&serviceResponse.datas.getSearchPageData().getResults()!=null){
                                results.addAll(serviceResponse.datas.getSearchPageData().getResults());
                            }
                            for (int i=0;i<results.size();i++){
                                // A fresh entry list is built for each order and attached at the
                                // end of the loop body, even when it stays empty.
                                List<OrderFormBean.ResultsBean.EntriesBean> entriesBeans = new ArrayList<>();
                                OrderFormBean.ResultsBean resultsBean= new OrderFormBean.ResultsBean();
                                // Once a pre-sale activity is present, its status is read without
                                // a null check.
                                if (results.get(i).getPreSaleActivity()!=null){
                                    OrderFormBean.ResultsBean.PreSaleActivityBean preSaleActivityBean = new OrderFormBean.ResultsBean.PreSaleActivityBean();
                                    preSaleActivityBean.setActivityTypeCode(results.get(i).getPreSaleActivity().getActivityTypeCode());
                                    preSaleActivityBean.setAgreement(results.get(i).getPreSaleActivity().getAgreement());
                                    OrderFormBean.ResultsBean.PreSaleActivityBean.StatusBean status = new OrderFormBean.ResultsBean.PreSaleActivityBean.StatusBean();
                                    status.setCode(results.get(i).getPreSaleActivity().getStatus().getCode());
                                    preSaleActivityBean.setStatus(status);
                                    // The status code is copied onto the order itself as well as
                                    // onto the nested pre-sale bean.
                                    resultsBean.setPreSaleActivityStatusCode(status.getCode());
                                    preSaleActivityBean.setActualDeliveryDate(results.get(i).getPreSaleActivity().getActualDeliveryDate());
                                    preSaleActivityBean.setDeliveryEndDate(results.get(i).getPreSaleActivity().getDeliveryEndDate());
                                    preSaleActivityBean.setRefundable(results.get(i).getPreSaleActivity().isRefundable());
                                    resultsBean.setPreSaleActivity(preSaleActivityBean);
                                }else {
                                    // An order without a pre-sale activity gets an explicit null,
                                    // not an empty bean.
                                    resultsBean.setPreSaleActivity(null);
                                }

                                // Payment mode is dereferenced unconditionally, and only its name
                                // is kept.
                                OrderFormBean.ResultsBean.PaymentModeBean paymentMode = new OrderFormBean.ResultsBean.PaymentModeBean();
                                paymentMode.setName(results.get(i).getPaymentMode().getName());
                                resultsBean.setPaymentMode(paymentMode);
                                resultsBean.setOrderReviewCode(results.get(i).getOrderReviewCode());
                                resultsBean.setCanPreRefund(results.get(i).isCanPreRefund());
                                resultsBean.setSupplierName(results.get(i).getSupplierName());
                                resultsBean.setCode(results.get(i).getCode());


                                // Appending "" turns the created value into its string form.
                                resultsBean.setCreated(results.get(i).getCreated()+"");
                                // The custom-user list is re-read and null-checked on each pass,
                                // and a null list skips matching. If several users share the
                                // order's uid, the last match sets the name.
                                for (int j = 0;serviceResponse.datas.getCustomUsers()!=null&&j<serviceResponse.datas.getCustomUsers().size();j++){
                                    // A missing B2B customer on the order throws here.
                                    if (TextUtils.equals(serviceResponse.datas.getCustomUsers().get(j).getUid(),results.get(i).getB2bCustomerData().getUid())){
                                        // The display name is the union number followed by name2,
                                        // falling back to name when name2 is null or empty. For
                                        // example, unionNo "U1", an empty name2 and name "Shop"
                                        // give "U1Shop".
                                        if (TextUtils.isEmpty(serviceResponse.datas.getCustomUsers().get(j).getName2())){
                                            resultsBean.setName2(StringUtils.emptyIfNull(serviceResponse.datas.getCustomUsers().get(j).getUnionNo()) + serviceResponse.datas.getCustomUsers().get(j).getName() );
                                        }else {
                                            resultsBean.setName2(StringUtils.emptyIfNull(serviceResponse.datas.getCustomUsers().get(j).getUnionNo()) + serviceResponse.datas.getCustomUsers().get(j).getName2() );
                                        }
                                    }
                                }


                                // Status is flattened to its code, and a null status throws here.
                                resultsBean.setStatus(results.get(i).getStatus().getCode());
                                // When the total price is absent, totalPrice and netDeliveryCost
                                // are left unset. Otherwise the raw value goes to totalPrice and
                                // the formatted string goes to netDeliveryCost.
                                if (results.get(i).getTotalPrice()!=null){
                                    resultsBean.setTotalPrice(results.get(i).getTotalPrice().getValue() + "");
                                    resultsBean.setNetDeliveryCost(results.get(i).getTotalPrice().getFormattedValue()+ "");
                                }


                                // A null entry list leaves the order with an empty entry list.
                                List<MyOrderFormBean.SearchPageDataBean.ResultsBean.EntriesBean> entries = results.get(i).getEntries();
                                if (entries!=null){
                                    for (int k=0;k<entries.size();k++){

                                        final OrderFormBean.ResultsBean.EntriesBean entriesBean = new OrderFormBean.ResultsBean.EntriesBean();
                                        // For an entry's pre-sale activity, only the activity type
                                        // code is carried over.
                                        if (results.get(i).getEntries().get(k).getProduct().getPreSaleActivity()!=null){
                                            OrderFormBean.ResultsBean.EntriesBean.PreSaleActivityBean entriesPreSaleActivityBean= new OrderFormBean.ResultsBean.EntriesBean.PreSaleActivityBean();
                                            entriesPreSaleActivityBean.setActivityTypeCode(results.get(i).getEntries().get(k).getProduct().getPreSaleActivity().getActivityTypeCode());
                                            entriesBean.setPreSaleActivity(entriesPreSaleActivityBean);
                                        }
                                        // 收集作用于该条目的促销描述
                                        List<String> appliedProductPromotions = new ArrayList<>();
                                        // Each applied promotion's consumed entries are scanned
                                        // for this entry's number. For example, if entry 2 is
                                        // consumed by promotion A (entries 1 and 2) and by
                                        // promotion B (entry 2), the entry gets ["A","B"]. A
                                        // promotion that lists the same entry twice adds its
                                        // description twice. The promotion list is read without a
                                        // null check, so it must be present whenever the order has
                                        // entries.
                                        for (int j=0;j<results.get(i).getAppliedProductPromotions().size();j++) {
                                            for (int x = 0; x < results.get(i).getAppliedProductPromotions().get(j).getConsumedEntries().size(); x++) {

                                                if (results.get(i).getEntries().get(k).getEntryNumber() == results.get(i).getAppliedProductPromotions().get(j).getConsumedEntries().get(x).getOrderEntryNumber()) {
                                                    appliedProductPromotions.add(results.get(i).getAppliedProductPromotions().get(j).getDescription());

                                                }
                                            }
                                        }

                                        entriesBean.setDescription(appliedProductPromotions);
                                        entriesBean.setEffectiveFlag(results.get(i).getEntries().get(k).isEffectiveFlag());
                                        entriesBean.setWishList(results.get(i).getEntries().get(k).isWishList());
                                        entriesBean.setUpdateable(results.get(i).getEntries().get(k).isUpdateable());
                                        entriesBean.setSpecification(results.get(i).getEntries().get(k).getProduct().getSpecification());
                                        entriesBean.setName(results.get(i).getEntries().get(k).getProduct().getName());
                                        entriesBean.setManufacturers(results.get(i).getEntries().get(k).getProduct().getManufacturer());
                                        entriesBean.setExpiryDate(results.get(i).getEntries().get(k).getProduct().getExpiryDate());
                                        // The base price and the discounted price are stored as
                                        // formatted strings, and the discounted price becomes the
                                        // entry's totalPrice.
                                        entriesBean.setBasePrice(results.get(i).getEntries().get(k).getBasePrice().getFormattedValue()+ "");
                                        entriesBean.setTotalPrice(results.get(i).getEntries().get(k).getDiscountedPrice().getFormattedValue()+ "");
                                        entriesBean.setQuantity(results.get(i).getEntries().get(k).getQuantity() + "");
                                        entriesBean.setProductCode(results.get(i).getEntries().get(k).getProduct().getCode());

                                        // With no image list, the URL is set to "". Otherwise the
                                        // last image whose format is "product" wins. If no image
                                        // has that format, imgUrl is left unset rather than "".
                                        if (results.get(i).getEntries().get(k).getProduct().getImages() == null) {
                                            entriesBean.setImgUrl("");
                                        } else {
                                            for (int n=0;n<results.get(i).getEntries().get(k).getProduct().getImages().size();n++){
                                                if ("product".equals(results.get(i).getEntries().get(k).getProduct().getImages().get(n).getFormat())) {
                                                    entriesBean.setImgUrl(results.get(i).getEntries().get(k).getProduct().getImages().get(n).getUrl());
                                                }
                                            }
                                        }

                                        entriesBeans.add(entriesBean);
                                    }
                                }
                                resultsBean.setEntries(entriesBeans);
                                resultsBeans.add(resultsBean);
                            }
                            // The null check guards only this call; the catch below calls the
                            // callback without one.
                            if (callback != null) {
                                callback.onOrdersLoaded(resultsBeans);
                            }
                        }catch (Exception e){
                            // The stack is rebuilt one frame per line with a tab and "at" prefix,
                            // so the log reads like a printed Java stack trace.
                            Logger.logDebug("解析异常="+e.getStackTrace());
                            StackTraceElement[] stackArray = e.getStackTrace();

                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("\r\n");
                            for (StackTraceElement element : stackArray) {
                                stringBuffer.append("\tat ").append(element).append("\r\n");
                            }
                            Logger.logDebug("e.toString()"+e.toString());
                            Logger.logDebug("Exception " + stringBuffer.toString());
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the error is logged and forwarded to the
                        // callback if there is one.
                        super.onError(e);
                        Logger.logDebug(e.toString());
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 追踪退款
     */
    public static void queryRefunds(final BaseActivity activity,  final String text, final String status,int pageCount, final boolean isAccountModel, final RefundCallback callback) {
        // When not in account model, the indicator is shown here and the same flag hides it in
        // onSuccess.
        if(!isAccountModel){
            activity.showLoading();
        }
        final Map<String, String> params = new HashMap<>();
        // The date and user filters are fixed as empty strings, so only text, status and page vary
        // between refund searches.
        String searchDayEnd = "";
        String searchDayStart = "";
        String selectedUser = "";
        params.put("searchDayEnd", searchDayEnd);
        params.put("searchDayStart", searchDayStart);
        params.put("selectedUser", selectedUser);
        params.put("status", status);
        params.put("text", text);
        params.put("page", String.valueOf(pageCount));

        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<MyOrderFormRefundBean>>()
                        .putBody(ApiUrls.ordersUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<MyOrderFormRefundBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<MyOrderFormRefundBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<MyOrderFormRefundBean> serviceResponse) {
                        // The indicator is dismissed only on success. On failure, dismissal is
                        // left to the base observer's onError.
                        if(!isAccountModel){
                            activity.dismissLoading();
                        }
                        try {
                            if (null != callback) {
                                // The server's refund results are passed through unchanged. A
                                // missing searchPageData throws into the catch and is reported as
                                // an error.
                                callback.onRefundsLoaded(serviceResponse.datas.getSearchPageData().getResults());
                            }
                        }catch (Exception e){
                            Logger.logDebug("解析异常="+e.getStackTrace());
                            StackTraceElement[] stackArray = e.getStackTrace();

                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("\r\n");
                            for (StackTraceElement element : stackArray) {
                                stringBuffer.append("\tat ").append(element).append("\r\n");
                            }
                            Logger.logDebug("e.toString()"+e.toString());
                            Logger.logDebug("Exception " + stringBuffer.toString());
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 售后退货
     */
    public static void queryReturns(final BaseActivity activity, final String text, final String status,int pageCount, final boolean isAccountModel, final ReturnCallback callback) {
        // Mirrors queryRefunds step for step, differing only in the reply type and the callback it
        // feeds.
        if(!isAccountModel){
            activity.showLoading();
        }
        final Map<String, String> params = new HashMap<>();
        String searchDayEnd = "";
        String searchDayStart = "";
        String selectedUser = "";
        params.put("searchDayEnd", searchDayEnd);
        params.put("searchDayStart", searchDayStart);
        params.put("selectedUser", selectedUser);
        params.put("status", status);
        params.put("text", text);
        params.put("page", String.valueOf(pageCount));

        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<MyOrderFormReturnBean>>()
                        .putBody(ApiUrls.ordersUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<MyOrderFormReturnBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<MyOrderFormReturnBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<MyOrderFormReturnBean> serviceResponse) {
                        // Hidden on success only, under the same flag that showed it.
                        if(!isAccountModel){
                            activity.dismissLoading();
                        }
                        try {
                            if (null != callback) {
                                // Return results are passed through unchanged, with no conversion.
                                callback.onReturnsLoaded(serviceResponse.datas.getSearchPageData().getResults());
                            }
                        }catch (Exception e){
                            Logger.logDebug("解析异常="+e.getStackTrace());
                            StackTraceElement[] stackArray = e.getStackTrace();

                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("\r\n");
                            for (StackTraceElement element : stackArray) {
                                stringBuffer.append("\tat ").append(element).append("\r\n");
                            }
                            Logger.logDebug("e.toString()"+e.toString());
                            Logger.logDebug("Exception " + stringBuffer.toString());
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * 查询自定义用户
     */
    public static void queryCustomUsers(final BaseActivity activity, final String text, final String status,int pageIndex, boolean isAccountModel, final UserCallback callback) {

        // Sends the same kind of order search to the same endpoint and reads the same
        // MyOrderFormBean as queryOrders, but uses only the customUsers list from the reply. No
        // loading indicator is shown, and isAccountModel is not read.
        final Map<String, String> params = new HashMap<>();
        String searchDayEnd = "";
        String searchDayStart = "";
        String selectedUser = "";
        params.put("searchDayEnd", searchDayEnd);
        params.put("searchDayStart", searchDayStart);
        params.put("selectedUser", selectedUser);
        params.put("status", status);
        params.put("text", text);
        params.put("page", String.valueOf(pageIndex));
        Observable.just(1)
                .compose(new ActivityTransformer<Integer>(activity))
                .flatMap(integer -> new ApiClient<ResponseBean<MyOrderFormBean>>()
                        .putBody(ApiUrls.ordersUrl, new Gson().toJson(params),
                                new TypeToken<ResponseBean<MyOrderFormBean>>() {
                                }.getType()))
                .subscribe(new ResponseObserver<ResponseBean<MyOrderFormBean>>(activity) {
                    @Override
                    public void onSuccess(ResponseBean<MyOrderFormBean> serviceResponse) {
                        try {
                        List<PoPBean> userlist = new ArrayList<>();
                        // A null user list yields an empty list for the callback, not an error.
                        if (null != serviceResponse.datas.getCustomUsers()) {
                            for (int i = 0; i < serviceResponse.datas.getCustomUsers().size(); i++) {
                                PoPBean user = new PoPBean();
                                // The title comes from name, not name2, unlike the display name
                                // built in queryOrders.
                                user.setTitle(serviceResponse.datas.getCustomUsers().get(i)
                                        .getName());
                                user.setUid(serviceResponse.datas.getCustomUsers().get(i)
                                        .getUid());
                                userlist.add(user);
                            }
                        }
                        if (null != callback) {
                            callback.onUsersLoaded(userlist);
                        }
                        }catch (Exception e){
                            Logger.logDebug("解析异常="+e.getStackTrace());
                            StackTraceElement[] stackArray = e.getStackTrace();

                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("\r\n");
                            for (StackTraceElement element : stackArray) {
                                stringBuffer.append("\tat ").append(element).append("\r\n");
                            }
                            Logger.logDebug("e.toString()"+e.toString());
                            Logger.logDebug("Exception " + stringBuffer.toString());
                            callback.onError(e);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.logDebug(e.toString());
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }
                });
    }
    /**
     * onOrdersLoaded gets the converted orders. onError gets both request failures and conversion
     * exceptions.
     */
    public interface OrderCallback {
        public void onOrdersLoaded(List<OrderFormBean.ResultsBean> orders);

        public void onError(Throwable e);
    }

    /**
     * Both methods are called on the observer's callback path: onUsersLoaded with the possibly
     * empty user list, or onError with the failure.
     */
    public interface UserCallback {
        void onUsersLoaded(List<PoPBean> popItems);

        void onError(Throwable e);
    }

    /**
     * 追踪退款
     */
    public interface RefundCallback {
        /**
         * Receives the server's refund beans as they are.
         */
        void onRefundsLoaded(List<MyOrderFormRefundBean.SearchPageDataBean.ResultsBean> refunds);
        void onError(Throwable e);
    }

    /**
     * 售后退货
     */
    public interface ReturnCallback {
        /**
         * Receives the server's return beans as they are.
         */
        void onReturnsLoaded(List<MyOrderFormReturnBean.SearchPageDataBean.ResultsBean> returns);
        void onError(Throwable e);
    }
}
