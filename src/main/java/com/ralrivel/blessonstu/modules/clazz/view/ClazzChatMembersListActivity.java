/*
 * Shows a class's member list, sorted and grouped by the pinyin initial of each nickname. onCreate
 * shows a loading dialog, asks the presenter for the members of the "clazzId" extra, and then sets
 * up the parser, comparator and list view used later. On success refreshPersonListSuc turns each
 * person into an entity with a sort letter and shows the member count in the title. It sorts the
 * entities, groups them by letter in a TreeMap and hands the map to SortAdapter. On failure the
 * dialog closes and the error is shown as a toast.
 */
package com.ralrivel.blessonstu.modules.clazz.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.modules.clazz.adapter.SortAdapter;
import com.ralrivel.blessonstu.modules.clazz.entity.CharacterParser;
import com.ralrivel.blessonstu.modules.clazz.entity.ClazzChatMembersListEntity;
import com.ralrivel.blessonstu.modules.clazz.model.PinyinComparator;
import com.ralrivel.blessonstu.modules.clazz.presenter.ClazzChatMembersListPresenter;
import com.ralrivel.blessonstu.modules.clazz.presenter.IClazzChatMembersListPresenter;
import com.ralrivel.blessonstu.modules.clazz.vo.PersonListVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;

/**
 * @description: 班级成员的列表界面
 */

public class ClazzChatMembersListActivity  extends BaseActivity<IClazzChatMembersListView, IClazzChatMembersListPresenter> implements IClazzChatMembersListView {


    @BindView(R.id.tv_contacts_title)
    CommonBaseTextView mTvContactsTitle;

    /**
     * 显示的ListView
     */
    private ListView sortListView;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Filled in refreshPersonListSuc; filterData reads it, so it is null until members have
     * loaded.
     */
    private List<ClazzChatMembersListEntity> SourceDateList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private SortAdapter adapter;
    /**
     * Member count as text, shown between the two title strings.
     */
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_members_list);
        ButterKnife.bind(this);
        initData();
        initViews();
    }

    private void initData()
    {
        BLessonStuLoadingDialog.show(this);
        String clazzId = getIntent().getStringExtra("clazzId");
        getPresenter().refreshPersonList(clazzId);
    }

    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sortListView = (ListView) findViewById(R.id.country_lvcountry);
    }

    /**
     * 为ListView填充数据
     */
    private List<ClazzChatMembersListEntity> filledData(PersonListVO vo) {
        // Each entry joins nickname and userId with the separator "nellSXXH", and the loop below
        // splits it back. For example, nickname "Li" and userId "42" give name "Li" and cId "42".
        List<String> namelst = new ArrayList<>();
        for (PersonListVO.personBean nameBean : vo.getList()) {
            namelst.add(nameBean.getNickName()+ "nellSXXH" + nameBean.getUserId());
        }

        String[] date = new String[namelst.size()];
        namelst.toArray(date);

        List<ClazzChatMembersListEntity> mySortList = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            ClazzChatMembersListEntity sortModel = new ClazzChatMembersListEntity();
            String cId = StringUtils.substringAfter(date[i], "nellSXXH");
            sortModel.setName(StringUtils.substringBefore(date[i], "nellSXXH"));
            //按 userId 找到对应的 PersonListVO.personBean 并填充信息
            for (PersonListVO.personBean nameBean : vo.getList()) {
                if (cId.equals(nameBean.getUserId())) {
                    sortModel.setAvatarUrl(nameBean.getAbsImagePath());
                    sortModel.setId(nameBean.getImUserId());
                    sortModel.setGradeName(nameBean.getGradeName());
                    sortModel.setAddress(nameBean.getAddress());
                    sortModel.setGender(String.valueOf(nameBean.getGender()));
                    sortModel.setUserId(nameBean.getUserId());
                    sortModel.setRoleType(nameBean.getRoleType());
                }
            }

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(sortModel.getName());
            // Any first character that is not A to Z, such as a digit, falls to "#" below.
            String sortString = StringUtils.left(pinyin, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mySortList.add(sortModel);
        }
        return mySortList;

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ClazzChatMembersListActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ClazzChatMembersListActivity");
    }

    /**
     * 根据输入框中的值来过滤数据
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // A member matches when its name contains the filter, ignoring case, or when its name's
        // pinyin starts with the filter. An empty filter uses SourceDateList itself, so the sort
        // below then reorders the source list in place.
        List<ClazzChatMembersListEntity> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (ClazzChatMembersListEntity sortModel : SourceDateList) {
                String name = sortModel.getName();
                if (name.toUpperCase().indexOf(
                        filterStr.toString().toUpperCase()) != -1
                        || characterParser.getSelling(name).toUpperCase()
                        .startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);

    }

    @Override
    protected IClazzChatMembersListPresenter createPresenter() {
        return new ClazzChatMembersListPresenter(this, this);
    }

    @Override
    public void refreshPersonListSuc(PersonListVO vo)
    {
        BLessonStuLoadingDialog.dismiss();
        // The count is the raw list size, taken before any grouping.
        number = String.valueOf(vo.getList().size());
        mTvContactsTitle.setText(getString(R.string.clazz_member_list_up) + number + getString(R.string.clazz_member_list_down));
        SourceDateList = filledData(vo);
        // Sorting before grouping keeps each letter group in comparator order; the TreeMap orders
        // the keys as strings, so "#" (0x23) comes before "A" to "Z".
        Collections.sort(SourceDateList, pinyinComparator);//将获取的数据按照 拼音分组排序
        Map<String, List<ClazzChatMembersListEntity>> mapList = new TreeMap<String, List<ClazzChatMembersListEntity>>();
        for (ClazzChatMembersListEntity item : SourceDateList)
        {
            // A letter's group list is created the first time that letter appears.
            if (!mapList.containsKey(item.getSortLetters())) {
                mapList.put(item.getSortLetters(), new ArrayList<ClazzChatMembersListEntity>());
            }
            mapList.get(item.getSortLetters()).add(item);
        }
        adapter = new SortAdapter(this, mapList);
        sortListView.setAdapter(adapter);
    }

    @Override
    public void refreshPersonListFail(String errmsg)
    {
        BLessonStuLoadingDialog.dismiss();
        ToastUtil.show(errmsg);
    }

    @Override
    protected IClazzChatMembersListView createView() {
        return this;
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Back simply leaves the screen.
        onBackPressed();
    }
}
