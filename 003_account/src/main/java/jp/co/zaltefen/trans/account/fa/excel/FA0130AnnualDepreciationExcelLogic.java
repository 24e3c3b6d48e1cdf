/*
 * Produces the annual depreciation schedule workbook as bytes. getReport looks up the company
 * master, its key currency and the fixed-asset control settings for the condition's company code
 * through the S2 container. It then hands them, with the data, to the detail layout or to the
 * grouped-by-asset-kind layout, depending on the output type.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FA0130AnnualDepreciationExcelLogic {

    // メンバー変数
    private String lang;

    // コンストラクタ
    public FA0130AnnualDepreciationExcelLogic(String lang) {
        // The language is passed to whichever layout getReport builds.
        this.lang = lang;
    }

    /**
     * 
     * @param data
     * @param condition
     * @return EXCELデータ
     * @throws Exception
     */
    public byte[] getReport(List<FaAnnualDepreciation> data, FaAnnualDepreciationSearchCondition condition)
            throws Exception {

        S2Container con = SingletonS2ContainerFactory.getContainer();

        CMP_MSTDao cmpMstDao = (CMP_MSTDao) con.getComponent(CMP_MSTDao.class);
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(condition.getKaiCode());

        CUR_MSTDao curMstDao = (CUR_MSTDao) con.getComponent(CUR_MSTDao.class);
        // The key currency is the one whose code is on the company master; it is passed to either
        // layout along with the data.
        CUR_MST keyCurrency = curMstDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

        FaControllInfoManager controllInfoManager = (FaControllInfoManager) con
                .getComponent(FaControllInfoManager.class);
        // The control settings decide which optional code/name column pairs the layouts write.
        FaControll faControll = controllInfoManager.getFaControllInfo(condition.getKaiCode());

        // 償却予定表(明細)
        if (condition.getOutputType() == FaAnnualDepreciationSearchCondition.YearDepr_DETAIL) {

            // Detail output type; every other output type falls through to the grouped layout
            // below.
            FA0130AnnualDepreciationExcel layout = new FA0130AnnualDepreciationExcel(lang);
            layout.createReport(data, cmpMstBean, faControll, keyCurrency);

            return layout.getBinary();
        }

        // 償却予定表(資産種類別)
        FA0130AnnualDepreciationGroupByAssetKindExcel layout
                = new FA0130AnnualDepreciationGroupByAssetKindExcel(lang);
        // The grouped layout also receives the search condition, which the detail layout does not.
        layout.createReport(data, condition, cmpMstBean, faControll, keyCurrency);

        return layout.getBinary();
    }

}
