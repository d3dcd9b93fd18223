/*
 * Builds two fixed two-level industry catalogs as view-model cells. hangyeList() yields seventeen
 * top-level groups, and hangyesousuoList() yields eleven groups for search; each group holds one
 * HangyeFenleiCellVM per label. Every group is fed by a getter that creates a fresh ArrayList of
 * Chinese labels on each call. The builder walks that list by index and passes each label to
 * hangyefenleiCell, which wraps it and appends it. Both builders append into the same instance
 * field hangyeList and return that field itself, so each result depends on how many builder calls
 * the instance has already had.
 */
package com.teldeto.enterprisep.model.bean;

import java.util.ArrayList;

/**
 * Holds no state besides the shared result list, and every label is a literal in code, so adding,
 * removing or renaming a subcategory means editing the matching getter.
 */
public class HangyeEntity {


    /**
     * Both builders share this list and nothing clears it. On a fresh instance, hangyeList()
     * leaves 17 cells here. A following hangyesousuoList() call appends 11 more and returns the
     * same 28-element list. Calling hangyeList() twice instead gives 34 cells, with every group
     * present twice.
     */
    ArrayList<HangyeCellVM> hangyeList = new ArrayList<>();


    public ArrayList<HangyeCellVM> hangyeList() {
        // Each group's child list is filled completely before its HangyeCellVM is created, and the
        // children keep the order in which the getter added them.
        ArrayList<HangyeFenleiCellVM> gkjList = new ArrayList<>();

        // getGkj() is called again for the bound check and for each element, so every pass builds
        // a new 12-entry list: 13 size checks plus 12 gets make 25 list builds for this group. The
        // labels stay consistent only because the getter adds fixed literals.
        for (int i = 0; i < getGkj().size(); i++) {
            hangyefenleiCell(gkjList, getGkj().get(i));
        }

        // Groups are appended in this fixed sequence, so on a fresh instance this group sits at
        // index 0 and the last group at index 16; any caller that reads groups by position depends
        // on this order.
        hangyeList.add(new HangyeCellVM("高科技", gkjList));

        ArrayList<HangyeFenleiCellVM> flList = new ArrayList<>();
        // getFL() yields two labels, so this group ends up with exactly two children.
        for (int i = 0; i < getFL().size(); i++) {
            hangyefenleiCell(flList, getFL().get(i));
        }

        hangyeList.add(new HangyeCellVM("法律", flList));


        ArrayList<HangyeFenleiCellVM> zxList = new ArrayList<>();
        for (int i = 0; i < getZX().size(); i++) {
            hangyefenleiCell(zxList, getZX().get(i));
        }

        // The group title is set here and not taken from the getter, so renaming a group means
        // changing this literal, not getZX().
        hangyeList.add(new HangyeCellVM("专业咨询、服务", zxList));

        ArrayList<HangyeFenleiCellVM> ylList = new ArrayList<>();
        for (int i = 0; i < getYL().size(); i++) {
            hangyefenleiCell(ylList, getYL().get(i));
        }

        hangyeList.add(new HangyeCellVM("医疗与健康", ylList));

        ArrayList<HangyeFenleiCellVM> mtList = new ArrayList<>();
        for (int i = 0; i < getMT().size(); i++) {
            hangyefenleiCell(mtList, getMT().get(i));
        }

        hangyeList.add(new HangyeCellVM("媒体", mtList));


        ArrayList<HangyeFenleiCellVM> tyList = new ArrayList<>();
        for (int i = 0; i < getTY().size(); i++) {
            hangyefenleiCell(tyList, getTY().get(i));
        }

        // One group title covers leisure, travel and entertainment; its seven children come from
        // getTY() in that getter's order.
        hangyeList.add(new HangyeCellVM("体育、休闲、旅游、娱乐", tyList));

        ArrayList<HangyeFenleiCellVM> jrList = new ArrayList<>();
        for (int i = 0; i < getJR().size(); i++) {
            hangyefenleiCell(jrList, getJR().get(i));
        }

        hangyeList.add(new HangyeCellVM("金融", jrList));

        ArrayList<HangyeFenleiCellVM> fylList = new ArrayList<>();
        for (int i = 0; i < getFYL().size(); i++) {
            hangyefenleiCell(fylList, getFYL().get(i));
        }

        hangyeList.add(new HangyeCellVM("非盈利性组织", fylList));


        ArrayList<HangyeFenleiCellVM> jyList = new ArrayList<>();
        for (int i = 0; i < getJY().size(); i++) {
            hangyefenleiCell(jyList, getJY().get(i));
        }

        hangyeList.add(new HangyeCellVM("教育", jyList));


        ArrayList<HangyeFenleiCellVM> xfList = new ArrayList<>();
        for (int i = 0; i < getXF().size(); i++) {
            hangyefenleiCell(xfList, getXF().get(i));
        }

        // getXF() supplies 14 labels, so this is one of the larger groups after the manufacturing
        // one.
        hangyeList.add(new HangyeCellVM("日常消费品", xfList));


        ArrayList<HangyeFenleiCellVM> jzList = new ArrayList<>();
        for (int i = 0; i < getJZ().size(); i++) {
            hangyefenleiCell(jzList, getJZ().get(i));
        }

        hangyeList.add(new HangyeCellVM("建筑", jzList));


        ArrayList<HangyeFenleiCellVM> zzList = new ArrayList<>();
        for (int i = 0; i < getZZ().size(); i++) {
            hangyefenleiCell(zzList, getZZ().get(i));
        }

        // getZZ() has 17 labels, the most of any group in this builder.
        hangyeList.add(new HangyeCellVM("制造", zzList));


        ArrayList<HangyeFenleiCellVM> zfList = new ArrayList<>();
        for (int i = 0; i < getZF().size(); i++) {
            hangyefenleiCell(zfList, getZF().get(i));
        }

        hangyeList.add(new HangyeCellVM("政府及公共事业", zfList));

        ArrayList<HangyeFenleiCellVM> ggList = new ArrayList<>();
        for (int i = 0; i < getGG().size(); i++) {
            hangyefenleiCell(ggList, getGG().get(i));
        }

        hangyeList.add(new HangyeCellVM("公共服务业", ggList));


        ArrayList<HangyeFenleiCellVM> jtList = new ArrayList<>();
        for (int i = 0; i < getJT().size(); i++) {
            hangyefenleiCell(jtList, getJT().get(i));
        }

        hangyeList.add(new HangyeCellVM("交通运输", jtList));


        ArrayList<HangyeFenleiCellVM> nlList = new ArrayList<>();
        for (int i = 0; i < getNL().size(); i++) {
            hangyefenleiCell(nlList, getNL().get(i));
        }

        // The children come from getNL(), which is a different method from getnl() used by the
        // search builder; the two lists have different contents.
        hangyeList.add(new HangyeCellVM("农林牧渔业", nlList));


        ArrayList<HangyeFenleiCellVM> qtList = new ArrayList<>();
        for (int i = 0; i < getQT().size(); i++) {
            hangyefenleiCell(qtList, getQT().get(i));
        }

        // getQT() returns one label equal to this group title, so the last group has exactly one
        // child with the same text.
        hangyeList.add(new HangyeCellVM("其他行业", qtList));
        // The field itself is returned, not a copy, so anything a caller adds to or removes from
        // it stays in this instance's later builder results.
        return hangyeList;

    }


    /**
     * Appends exactly one new cell to arr on every call. A label already present is added again as
     * a separate cell, and a null arr fails at the add call.
     */
    public void hangyefenleiCell(ArrayList<HangyeFenleiCellVM> arr, String title) {
        // The title passes straight through to the cell constructor; no trimming or checking
        // happens here.
        HangyeFenleiCellVM hangyefenleiCell = new HangyeFenleiCellVM(title);
        arr.add(hangyefenleiCell);
    }

    //高科技
    public ArrayList<String> getGkj() {
        // A new list is created on every call, so changing a returned list does not affect later
        // calls or the groups built from them.
        ArrayList<String> gkjList = new ArrayList<>();
        gkjList.add("空间科技");
        gkjList.add("计算机硬件");
        gkjList.add("计算机软件");
        gkjList.add("计算机网络设备");
        gkjList.add("计算机&网络安全");
        gkjList.add("计算机游戏");
        gkjList.add("互联网");
        gkjList.add("半导体");
        gkjList.add("电信&通讯");
        gkjList.add("纳米技术");
        gkjList.add("信息技术与服务");
        gkjList.add("无线通讯");
        return gkjList;
    }

    //法律
    public ArrayList<String> getFL() {
        // Only two labels; the loop in hangyeList() reads them at indexes 0 and 1.
        ArrayList<String> fl = new ArrayList<>();
        fl.add("法律援助");
        fl.add("法律服务");
        return fl;

    }

    ///专业服务
    public ArrayList<String> getZX() {
        ArrayList<String> zxList = new ArrayList<>();
        // Eleven service labels, including recruiting, translation and outsourcing, all kept under
        // the consulting group.
        zxList.add("管理咨询");
        zxList.add("招聘、猎头");
        zxList.add("人力资源");
        zxList.add("培训");
        zxList.add("市场推广&广告");
        zxList.add("市场调研");
        zxList.add("公共关系");
        zxList.add("翻译服务");
        zxList.add("设备维护");
        zxList.add("外包服务");
        zxList.add("会务及活动服务");
        return zxList;

    }

    //医疗
    public ArrayList<String> getYL() {
        // The local name mtList is reused here, but the list is new and local, so it is separate
        // from the one built in getMT().
        ArrayList<String> mtList = new ArrayList<>();
        mtList.add("生物工程");
        mtList.add("生物信息");
        mtList.add("医院&医疗");
        mtList.add("医药品");
        mtList.add("医疗设备");
        mtList.add("兽医");
        mtList.add("健身");
        mtList.add("心理健康");
        mtList.add("中医");
        return mtList;
    }

    //媒体
    public ArrayList<String> getMT() {
        // Eleven media labels, in the order the media group shows them.
        ArrayList<String> mtList = new ArrayList<>();
        mtList.add("广播");
        mtList.add("电视");
        mtList.add("电影");
        mtList.add("报纸");
        mtList.add("杂志");
        mtList.add("出版");
        mtList.add("写作&编辑");
        mtList.add("文化艺术");
        mtList.add("印刷");
        mtList.add("互联网媒体");
        mtList.add("媒体设计制作");
        return mtList;
    }

    //体育
    public ArrayList<String> getTY() {
        ArrayList<String> tyList = new ArrayList<>();
        tyList.add("娱乐业");
        tyList.add("休闲度假&旅游");
        tyList.add("餐饮业");
        tyList.add("住宿业");
        tyList.add("体育运动");
        tyList.add("食品&饮料");
        tyList.add("娱乐设备与服务");
        return tyList;
    }

    //金融
    public ArrayList<String> getJR() {
        // Real estate and accounting are listed under finance here, while the search catalog puts
        // real estate in its own group.
        ArrayList<String> jr = new ArrayList<>();
        jr.add("保险");
        jr.add("财经服务");
        jr.add("房地产");
        jr.add("投资银行");
        jr.add("风险投资");
        jr.add("私募股权投资");
        jr.add("证券");
        jr.add("会计");
        return jr;
    }

    //非营利性组织
    public ArrayList<String> getFYL() {
        // Four labels for the non-profit group.
        ArrayList<String> fylList = new ArrayList<>();
        fylList.add("非盈利性组织管理");
        fylList.add("公益基金");
        fylList.add("智囊团");
        fylList.add("慈善事业");
        return fylList;
    }

    //教育
    public ArrayList<String> getJY() {
        ArrayList<String> jylist = new ArrayList<>();
        jylist.add("义务教育");
        jylist.add("高等教育");
        jylist.add("教育管理");
        jylist.add("教育研究");
        return jylist;
    }

    //消费品
    public ArrayList<String> getXF() {
        // Retail, wholesale and import/export are listed among consumer goods, not under a trade
        // group.
        ArrayList<String> xflist = new ArrayList<>();
        xflist.add("化妆品");
        xflist.add("服装服饰");
        xflist.add("体育用品");
        xflist.add("烟草");
        xflist.add("超市卖场");
        xflist.add("食物生产");
        xflist.add("酒类");
        xflist.add("消费电子");
        xflist.add("快速消费品");
        xflist.add("家具");
        xflist.add("零售");
        xflist.add("批发");
        xflist.add("进出口");
        xflist.add("奢侈品&珠宝");
        return xflist;
    }

    //建筑
    public ArrayList<String> getJZ() {
        // Five construction labels.
        ArrayList<String> jzlist = new ArrayList<>();
        jzlist.add("建筑工程");
        jzlist.add("建材");
        jzlist.add("建筑设计");
        jzlist.add("土木工程");
        jzlist.add("装饰装潢");
        return jzlist;
    }

    //制造
    public ArrayList<String> getZZ() {
        // Seventeen labels, from crafts through industrial automation, all in one group.
        ArrayList<String> zzlist = new ArrayList<>();
        zzlist.add("工艺品");
        zzlist.add("飞行航空&宇航");
        zzlist.add("汽车");
        zzlist.add("化工");
        zzlist.add("电子电气设备");
        zzlist.add("机械");
        zzlist.add("采矿&金属");
        zzlist.add("石油&能源");
        zzlist.add("回收&环境保护");
        zzlist.add("造船");
        zzlist.add("纺织及皮革制造");
        zzlist.add("造纸&木材");
        zzlist.add("铁路");
        // The commas are inside one string literal, so this adds a single label, not three.
        zzlist.add("玻璃,陶瓷&混凝土");
        zzlist.add("包装&集装箱");
        zzlist.add("工业管理");
        zzlist.add("工业自动化");
        return zzlist;
    }

    //政府
    public ArrayList<String> getZF() {
        // Nine labels for the government and public utilities group.
        ArrayList<String> zflist = new ArrayList<>();
        zflist.add("军事机构");
        zflist.add("司法机关");
        zflist.add("外交");
        zflist.add("行政部门");
        zflist.add("卫生社会福利社会保障");
        zflist.add("水利环境公共设施");
        zflist.add("地质勘探");
        zflist.add("水电燃气生产供应");
        zflist.add("公共安全");
        return zflist;
    }

    //公共服务业
    public ArrayList<String> getGG() {
        // Six labels, ending with religious associations.
        ArrayList<String> gglist = new ArrayList<>();
        gglist.add("信息服务");
        gglist.add("图书馆及博物馆");
        gglist.add("保安服务");
        gglist.add("环保服务");
        gglist.add("家政服务");
        gglist.add("宗教协会");
        return gglist;
    }

    //交通运输
    public ArrayList<String> getJT() {
        ArrayList<String> jtlist = new ArrayList<>();
        // The full-width commas are part of one literal, so this is one label.
        jtlist.add("邮政，包裹，零担货运");
        jtlist.add("物流与供应链");
        jtlist.add("运输/汽运/铁路");
        jtlist.add("仓储");
        jtlist.add("航空运输");
        jtlist.add("水上运输");
        jtlist.add("客运及城市公共交通");
        return jtlist;
    }

    //农林牧渔业
    public ArrayList<String> getNL() {
        // The last three labels here are trade categories, yet they appear under the farming
        // group.
        ArrayList<String> nlList = new ArrayList<>();
        nlList.add("渔业");
        nlList.add("林业");
        nlList.add("农场");
        nlList.add("畜牧");
        nlList.add("商品贸易");
        nlList.add("国内贸易");
        nlList.add("国际贸易");
        return nlList;
    }

    //其他行业
    public ArrayList<String> getQT() {
        // A single-element list; its one label is the same text as the group title used in
        // hangyeList().
        ArrayList<String> qtList = new ArrayList<>();
        qtList.add("其他行业");
        return qtList;
    }



    /**************************************************     搜索     *****************************************************************************/


    public ArrayList<HangyeCellVM> hangyesousuoList(){

        //IT/通讯/电子/互联网
        ArrayList<HangyeFenleiCellVM> itList = new ArrayList<>();

        // The search builder appends to the same field as hangyeList(). On a fresh instance, its
        // IT group lands at index 0; after one hangyeList() call, it lands at index 17.
        for (int i = 0; i < getITY().size(); i++) {
            hangyefenleiCell(itList,getITY().get(i));
        }

        // Titles here are separate literals from the group titles in the other builder, so the two
        // catalogs can be renamed independently.
        hangyeList.add(new HangyeCellVM("IT/通讯/电子/互联网",itList));


        //金融
        ArrayList<HangyeFenleiCellVM> jrList = new ArrayList<>();

        for (int i = 0; i < getJRY().size(); i++) {
            hangyefenleiCell(jrList,getJRY().get(i));
        }

        // getJRY() adds five labels, so this group has five children, the first being "全部".
        hangyeList.add(new HangyeCellVM("金融业",jrList));


        //房地产
        ArrayList<HangyeFenleiCellVM> fdcList = new ArrayList<>();

        for (int i = 0; i < getFDC().size(); i++) {
            hangyefenleiCell(fdcList,getFDC().get(i));
        }

        // Real estate and construction form one search group, built from getFDC().
        hangyeList.add(new HangyeCellVM("房地产/建筑业",fdcList));


        //商业服务
        ArrayList<HangyeFenleiCellVM> syList = new ArrayList<>();

        for (int i = 0; i < getSY().size(); i++) {
            hangyefenleiCell(syList,getSY().get(i));
        }

        hangyeList.add(new HangyeCellVM("商业服务",syList));



        //贸易
        ArrayList<HangyeFenleiCellVM> myList = new ArrayList<>();

        for (int i = 0; i < getMY().size(); i++) {
            hangyefenleiCell(myList,getMY().get(i));
        }

        // Trade, wholesale and retail form one search group with nine children from getMY().
        hangyeList.add(new HangyeCellVM("贸易/批发/零售",myList));


        //文化 传媒
        ArrayList<HangyeFenleiCellVM> wjList = new ArrayList<>();

        for (int i = 0; i < getWJ().size(); i++) {
            hangyefenleiCell(wjList,getWJ().get(i));
        }

        hangyeList.add(new HangyeCellVM("文教传媒/体育娱乐",wjList));


        //生产 加工 制造
        ArrayList<HangyeFenleiCellVM> scList = new ArrayList<>();

        for (int i = 0; i < getSC().size(); i++) {
            hangyefenleiCell(scList,getSC().get(i));
        }

        hangyeList.add(new HangyeCellVM("生产/加工/制造",scList));


        //物流
        ArrayList<HangyeFenleiCellVM> wlList = new ArrayList<>();

        for (int i = 0; i < getWL().size(); i++) {
            hangyefenleiCell(wlList,getWL().get(i));
        }

        // The group title is the same text as one of getWL()'s labels, so that label appears both
        // as a group and as a child.
        hangyeList.add(new HangyeCellVM("仓储物流",wlList));



        //能源
        ArrayList<HangyeFenleiCellVM> nyList = new ArrayList<>();

        for (int i = 0; i < getNY().size(); i++) {
            hangyefenleiCell(nyList,getNY().get(i));
        }

        hangyeList.add(new HangyeCellVM("能源/矿产/环保",nyList));


        //政府
        ArrayList<HangyeFenleiCellVM> zfList = new ArrayList<>();

        for (int i = 0; i < getZFJG().size(); i++) {
            hangyefenleiCell(zfList,getZFJG().get(i));
        }

        // Government and non-profit bodies share one search group built from getZFJG().
        hangyeList.add(new HangyeCellVM("政府/非盈利机构",zfList));


        //农业
        ArrayList<HangyeFenleiCellVM> nongyeList = new ArrayList<>();

        // This loop uses getnl(), the lowercase search getter, and not getNL(), so its children
        // are the four search labels.
        for (int i = 0; i < getnl().size(); i++) {
            hangyefenleiCell(nongyeList,getnl().get(i));
        }

        hangyeList.add(new HangyeCellVM("农林牧渔",nongyeList));
        // Returns the shared field, so after hangyeList() on the same instance, this list also
        // contains the seventeen earlier groups ahead of the eleven search groups.
        return hangyeList;

    }

    //IT
    public ArrayList<String> getITY(){
        ArrayList<String> itlist = new ArrayList<>();
        // Every search getter starts with "全部", so in each search group index 0 is that entry and
        // the specific subcategories start at index 1. For example, getITY() has 7 labels, which
        // leaves 6 specific ones.
        itlist.add("全部");
        itlist.add("互联网与电子商务");
        itlist.add("计算机软件");
        itlist.add("IT服务");
        itlist.add("计算机硬件与电子技术");
        itlist.add("通信及通信设备");
        itlist.add("网络游戏");
        return itlist;
    }

    //金融业
    public ArrayList<String> getJRY(){
        ArrayList<String> jrylist = new ArrayList<>();
        // Insurance appears here and also in getJR(); the two catalogs keep separate label lists.
        jrylist.add("全部");
        jrylist.add("投资");
        jrylist.add("保险");
        jrylist.add("银行");
        jrylist.add("其他");
        return jrylist;
    }

    //房地产
    public ArrayList<String> getFDC(){
        ArrayList<String> fdclist = new ArrayList<>();
        fdclist.add("全部");
        fdclist.add("装饰设计");
        fdclist.add("建筑材料");
        fdclist.add("出售出租");
        return fdclist;
    }

    //商业服务
    public ArrayList<String> getSY(){
        ArrayList<String> sylist = new ArrayList<>();
        // Eight labels, "全部" included, covering personal and business services.
        sylist.add("全部");
        sylist.add("生活服务");
        sylist.add("企业服务");
        sylist.add("广告会展服务");
        sylist.add("租赁");
        sylist.add("卫生服务");
        sylist.add("出行度假");
        sylist.add("其他服务");
        return sylist;
    }


    //贸易
    public ArrayList<String> getMY(){
        ArrayList<String> mylist = new ArrayList<>();
        mylist.add("全部");
        mylist.add("烟酒食品");
        mylist.add("家居家具");
        mylist.add("服装服饰");
        mylist.add("日用日化");
        mylist.add("超市百货");
        mylist.add("办公用品");
        mylist.add("礼品工艺品");
        mylist.add("其他");
        return mylist;
    }


    //文化教育传媒体育娱乐
    public ArrayList<String> getWJ(){
        ArrayList<String> wjlist = new ArrayList<>();
        // Four labels, so the culture, media and sports group has three specific entries after
        // "全部".
        wjlist.add("全部");
        wjlist.add("教育培训");
        wjlist.add("出版传媒");
        wjlist.add("体育娱乐");
        return wjlist;
    }


    //生产加工制造
    public ArrayList<String> getSC(){
        ArrayList<String> sclist = new ArrayList<>();
        // Eight labels; pharmaceuticals and aerospace are grouped under manufacturing here.
        sclist.add("全部");
        sclist.add("车类相关");
        sclist.add("机电设备");
        sclist.add("加工制造");
        sclist.add("印刷包装");
        sclist.add("医药");
        sclist.add("航空航天");
        sclist.add("其他");
        return sclist;
    }



    //物流
    public ArrayList<String> getWL(){
        ArrayList<String> wllist = new ArrayList<>();
        // Only two specific labels follow "全部", giving this group three children.
        wllist.add("全部");
        wllist.add("交通运输");
        wllist.add("仓储物流");
        return wllist;
    }


    //能源
    public ArrayList<String> getNY(){
        ArrayList<String> nylist = new ArrayList<>();
        // Six labels, mixing mining, energy, environmental and chemical products.
        nylist.add("全部");
        nylist.add("矿业");
        nylist.add("石油化工");
        nylist.add("电力水利");
        nylist.add("环保");
        nylist.add("化学产品");
        return nylist;
    }


    //政府
    public ArrayList<String> getZFJG(){
        ArrayList<String> zfjglist = new ArrayList<>();
        // Three labels; academic research is placed with government bodies in the search catalog.
        zfjglist.add("全部");
        zfjglist.add("政府及其他机构");
        zfjglist.add("学术科研");
        return zfjglist;
    }


    //农业
    public ArrayList<String> getnl(){
        ArrayList<String> nllist = new ArrayList<>();
        // Four labels for the search farming group, kept apart from the seven in getNL().
        nllist.add("全部");
        nllist.add("养殖");
        nllist.add("植物花卉");
        nllist.add("化肥农药");
        return nllist;
    }
}
