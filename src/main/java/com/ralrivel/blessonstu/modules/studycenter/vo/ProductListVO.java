/*
 * Product list response that can also be passed through an Android Parcel. Its only state is the
 * list of ProductBean. writeTypedList and createTypedArrayList work as a pair, so each element is
 * written and rebuilt through ProductBean's own parceling and its CREATOR.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrivel.blessonstu.modules.studycenter.entity.ProductBean;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 获取商品列表vo
 */
public class ProductListVO extends BaseResponseObj implements Parcelable {
    private List<ProductBean> list;

    /**
     * Only the list is restored; anything inherited from BaseResponseObj is neither written nor
     * read here.
     */
    protected ProductListVO(Parcel in) {
        list = in.createTypedArrayList(ProductBean.CREATOR);
    }

    public ProductListVO() {
    }

    public static final Creator<ProductListVO> CREATOR = new Creator<ProductListVO>() {
        @Override
        public ProductListVO createFromParcel(Parcel in) {
            return new ProductListVO(in);
        }

        @Override
        public ProductListVO[] newArray(int size) {
            return new ProductListVO[size];
        }
    };

    public List<ProductBean> getList() {
        return list;
    }

    public void setList(List<ProductBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
