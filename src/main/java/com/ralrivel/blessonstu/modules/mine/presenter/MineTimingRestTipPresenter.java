/*
 * Ties the timed rest tip view to the base presenter without a model: createModel returns null and
 * no request methods are declared here.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.mine.model.IMineTimingRestTipModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineTimingRestTipView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class MineTimingRestTipPresenter extends AeduBasePresenter<IMineTimingRestTipView, IMineTimingRestTipModel> implements IMineTimingRestTipPresenter{

    public MineTimingRestTipPresenter(Context context, IMineTimingRestTipView view) {
        super(context, view);
    }

    @Override
    public IMineTimingRestTipModel createModel() {
        return null;
    }
}
