/*
 * Keeps per-user display state for popup advertisements in a local greenDAO table and decides when
 * a popup may be shown. init reconciles the server's ad list with stored rows, one per position
 * type and user. isShow checks the show count, interval and first-show flag and records a display,
 * while update(int, boolean) records a display or retires the ad. The DAO session lives in static
 * fields set by the constructor. Rows are looked up by type and user id, using a fixed visitor id
 * when no login info exists.
 */
package com.ralrivel.blessonstu.modules.main.service;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.dao.AdDao;
import com.ralrivel.blessonstu.dao.DaoSession;
import com.ralrivel.blessonstu.modules.main.AdTypeEnum;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.db.DaoSessionProvider;
import com.ralrivel.db.entities.Ad;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AdService {
    /**
     * getInstance creates this on its first call without synchronization; every construction also
     * reassigns the static daoSession and adDao.
     */
    private static AdService instance;
    private static DaoSession daoSession;
    private static AdDao adDao;

    /**
     * User id written into rows, and used in update lookups, whenever no login info is present.
     */
    private final static String defaultVisitorId = "00000000-0000-0000-0000-000000000000";

    public AdService() {
        daoSession = DaoSessionProvider.getDaoSession();
        adDao = daoSession.getAdDao();
    }

    public static AdService getInstance() {
        if (instance == null) {
            instance = new AdService();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * 初始化广告权重
     *
     * @param adLst 广告列表
     */
    public void init(List<AdvertisementEntity> adLst) {
        // A null list leaves stored rows untouched.
        if (adLst == null) {
            return;
        }
        String userId = "";
        if (BLessonContext.getInstance().getLoginInfo() != null) {
            userId = BLessonContext.getInstance().getLoginInfo().getStudent().getId();
        } else {
            userId = defaultVisitorId;
        }
        Ad ad;
        AdvertisementEntity adEntity;
        for (AdvertisementEntity element : adLst) {
            adEntity = element;
            // positionType is both the code parse maps to a slot and the type column used for
            // lookups and stored rows.
            AdTypeEnum type = AdTypeEnum.parse(adEntity.getPositionType());
            // 未知的广告位类型直接跳过
            if (type == null) {
                continue;
            }
            switch (type) {
                //移动端学习中心弹窗
                case MobileStudyIndexPopup:
                    // A row with the same ad id keeps its show count and last show time and takes
                    // the new interval and maximum; a different ad id replaces the row, so
                    // counting restarts at zero. Example: stored ad A shown 2 times, server sends
                    // A with max 5, so the row stays at 2 of 5; server sends B, so a new row
                    // starts at 0.
                    ad = query(adEntity.getPositionType(), userId);
                    //有没有广告权重信息
                    if (ad == null) {//如果不存在直接插入
                        insert(userId, adEntity);
                        break;
                    }
                    //根据广告是否为新广告
                    if (ad.getAdId().equals(adEntity.getAdvertisementId())) {//如果不是新广告
                        //查询广告权重信息，并进行赋值
                        update(ad, adEntity);
                    } else {//如果是新广告
                        //先删除
                        delete(ad);
                        //后新增
                        insert(userId, adEntity);
                    }
                    break;
                //选课中心弹窗
                case MobileSaleCenterPopup:
                    // Same reconciliation as the study-index slot, applied to position code 43.
                    ad = query(adEntity.getPositionType(), userId);
                    //有没有广告权重信息
                    if (ad == null) {//如果不存在直接插入
                        insert(userId, adEntity);
                        break;
                    }
                    //根据广告是否为新广告
                    if (ad.getAdId().equals(adEntity.getAdvertisementId())) {//如果不是新广告
                        //查询广告权重信息，并进行赋值
                        update(ad, adEntity);
                    } else {//如果是新广告
                        //先删除
                        delete(ad);
                        //后新增
                        insert(userId, adEntity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 广告是否满足展现条件
     *
     * @param type 广告类型
     * @return true 可以进行广告展现，false 不可进行广告展现
     */
    public boolean isShow(int type) {
        // Without login info this always returns false, even though init and update store rows
        // under the visitor id.
        if (BLessonContext.getInstance().getLoginInfo() != null) {
            //查询广告
            Ad ad = query(type, BLessonContext.getInstance().getLoginInfo().getStudent().getId());
            //如果广告不存在
            if (ad == null) {
                return false;
            }
            //当前次数是否小于最大次数
            if (ad.getHasShowCount() < ad.getMaxShowCount()) {//未达到最大次数限制
                //比较当前时间与上次时间是否大于展现间隔
                if (System.currentTimeMillis() - ad.getLastShowTime() >= ad.getInterval() * 60 * 60 * 1000 && ad.getIsFirstShow()) {//大于展现间隔
                    // Records the display: the count goes up by one, the time is stamped and the
                    // first-show flag is cleared.
                    update(type, false);
                    return true;
                } else {//小于展现间隔
                    // Clears the first-show flag, so a popup refused because of the interval stays
                    // refused until init sets the flag again.
                    updateFirstShow(ad);
                    return false;
                }
            } else {//达到最大次数限制
                return false;
            }
        } else {//未登录条件下
            return false;
        }
    }

    /**
     * New row starts with zero shows, last show time 0 and the first-show flag set, so the first
     * isShow can pass straight away.
     */
    private void insert(String userId, AdvertisementEntity entity) {
        Ad ad = new Ad();
        ad.setAdId(entity.getAdvertisementId());
        ad.setUserId(userId);
        ad.setInterval(entity.getIntervalHour());
        ad.setType(entity.getPositionType());
        ad.setMaxShowCount(entity.getMaxShowTimes());
        ad.setHasShowCount(0);
        ad.setLastShowTime(0L);
        ad.setIsFirstShow(true);
        daoSession.insert(ad);
    }

    /**
     * Copies the stored row's id, ad id, user, type, count and last time, taking only the interval
     * and maximum from the server entity, because daoSession.update writes the whole row by its
     * id.
     */
    private void update(Ad ad, AdvertisementEntity entity) {
        Ad updateAd = new Ad();
        updateAd.setId(ad.getId());
        updateAd.setAdId(ad.getAdId());
        updateAd.setUserId(ad.getUserId());
        updateAd.setInterval(entity.getIntervalHour());
        updateAd.setType(ad.getType());
        updateAd.setMaxShowCount(entity.getMaxShowTimes());
        updateAd.setHasShowCount(ad.getHasShowCount());
        updateAd.setLastShowTime(ad.getLastShowTime());
        // Set again on each init that sees the same ad, which allows one more show attempt.
        updateAd.setIsFirstShow(true);
        daoSession.update(updateAd);
    }

    private void updateFirstShow(Ad ad) {
        Ad updateAd = new Ad();
        updateAd.setId(ad.getId());
        updateAd.setAdId(ad.getAdId());
        updateAd.setUserId(ad.getUserId());
        updateAd.setInterval(ad.getInterval());
        updateAd.setType(ad.getType());
        updateAd.setMaxShowCount(ad.getMaxShowCount());
        updateAd.setHasShowCount(ad.getHasShowCount());
        updateAd.setLastShowTime(ad.getLastShowTime());
        updateAd.setIsFirstShow(false);
        daoSession.update(updateAd);
    }

    /**
     * Records a display of the ad at this position for the current user, or the visitor id. The
     * count goes up by one, or with isLastTime jumps to the maximum so isShow refuses the ad from
     * then on. The current time is stamped and the first-show flag cleared. A row for this type
     * and user must already exist, as made by init.
     */
    public void update(int type, boolean isLastTime) {
        Ad ad;
        if (BLessonContext.getInstance().getLoginInfo() != null) {
            ad = query(type, BLessonContext.getInstance().getLoginInfo().getStudent().getId());
        } else {
            ad = query(type, defaultVisitorId);
        }

        Ad updateAd = new Ad();
        updateAd.setId(ad.getId());
        updateAd.setAdId(ad.getAdId());

        if (BLessonContext.getInstance().getLoginInfo() != null) {
            updateAd.setUserId(BLessonContext.getInstance().getLoginInfo().getStudent().getId());
        } else {
            updateAd.setUserId(defaultVisitorId);
        }
        updateAd.setInterval(ad.getInterval());
        updateAd.setType(ad.getType());
        updateAd.setMaxShowCount(ad.getMaxShowCount());
        if (!isLastTime) {
            updateAd.setHasShowCount(ad.getHasShowCount() + 1);
        } else {
            //如果是last，该广告显示次数直接设为最大值，今后不再显示
            updateAd.setHasShowCount(ad.getMaxShowCount());
        }
        updateAd.setLastShowTime(System.currentTimeMillis());
        updateAd.setIsFirstShow(false);
        daoSession.update(updateAd);
    }

    /**
     * A null user id is matched as an empty string; unique() returns null when no row matches and
     * throws if more than one does.
     */
    private Ad query(int type, String userId) {
        if (userId == null) {
            userId = "";
        }
        QueryBuilder<Ad> queryBuilder = adDao.queryBuilder().where(AdDao.Properties.Type.eq(type), AdDao.Properties.UserId.eq(userId));
        return queryBuilder.unique();
    }

    /**
     * Used by init before inserting a replacement row, which keeps one row per type and user.
     */
    private void delete(Ad ad) {
        daoSession.delete(ad);
    }
}
