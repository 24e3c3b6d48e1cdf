/*
 * Builds a trial-balance spreadsheet and returns it as bytes. The constructor reads the decimal
 * places of the company's base currency and the company master's account, sub-account and
 * breakdown labels. Callers then set the display level, the three management-code flags and the
 * head data; setHeadData must run before getReport, or headData is null and getReport throws a
 * NullPointerException. getReport turns each record into a list of cell values whose width depends
 * on those settings. It hands the rows to a layout built with the same settings and returns that
 * layout's binary.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 残高試算表 Excel出力logic
 */
public class BalanceTrialBalanceExcelLogic {

    /** 試算表 */
    public static final int TYPE_TRIAL_BALANCE = 1;

    /** 損益計算書 */
    public static final int TYPE_INCOME_STATEMENT = 2;

    /** 貸借対照表 */
    public static final int TYPE_BALANCE_SHEET = 3;

    /** 管理別残高試算表 */
    public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

    /** 言語 */
    private String lang;

    /** 帳票種類 */
    private int type;

    /** 表示レベル */
    private int despLevel = 0;

    /** 管理１使用フラグ */
    private boolean isUseCode1 = false;

    /** 管理２使用フラグ */
    private boolean isUseCode2 = false;

    /** 管理３使用フラグ */
    private boolean isUseCode3 = false;

    /** 科目名称 */
    private String strKmkName = "";

    /** 補助科目名称 */
    private String strHkmName = "";

    /** 内訳科目名称 */
    private String strUkmName = "";

    /** 小数点以下の桁数 */
    private int digit = 0;

    /** 各種データ */
    private Map headData;

    /**
     * コンストラクタ
     * 
     * @param lang
     * @param kaiCode
     * @param type
     */
    public BalanceTrialBalanceExcelLogic(String lang, String kaiCode, int type) {
        // The language and report type are only stored here; getReport later passes them to the
        // layout constructor.
        this.lang = lang;
        this.type = type;

        // 指定した会社の小数点以下の桁数取得
        digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);

        // 会社マスタ情報取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The DAO is fetched from the singleton container, so the container must already be
        // initialised when this constructor runs.
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        // If the company code has no master row, all three labels fall back to empty strings
        // rather than null.
        strKmkName = (cmpMstBean != null) ? Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()) : "";
        strHkmName = (cmpMstBean != null) ? Util.avoidNull(cmpMstBean.getCMP_HKM_NAME()) : "";
        strUkmName = (cmpMstBean != null) ? Util.avoidNull(cmpMstBean.getCMP_UKM_NAME()) : "";
    }

    /**
     * @param intFlag
     */
    public void setDisplayLevel(int intFlag) {
        // Zero shows accounts only, one also shows sub-accounts, and any other value also shows
        // breakdowns; see the branch in getReport.
        despLevel = intFlag;
    }

    /**
     * @param isUse
     */
    public void setUseCode1(boolean isUse) {
        isUseCode1 = isUse;
    }

    /**
     * @param isUse
     */
    public void setUseCode2(boolean isUse) {
        isUseCode2 = isUse;
    }

    /**
     * @param isUse
     */
    public void setUseCode3(boolean isUse) {
        isUseCode3 = isUse;
    }

    /**
     * @param headData
     */
    public void setHeadData(Map headData) {
        // The map is stored as given and read only in getReport, through the keys Kanri1Name,
        // Kanri2Name and Kanri3Name.
        this.headData = headData;
    }

    /**
     * 残高試算表 のEXCELデータ作成(byte)
     * 
     * @param recordIte
     * @return byte
     * @throws Exception
     */
    public byte[] getReport(List recordIte) throws Exception {

        // The layout gets the same display level and flags that decide below which columns each
        // row contains.
        BalanceTrialBalanceExcel layout = new BalanceTrialBalanceExcel(lang, type, despLevel, isUseCode1, isUseCode2,
                isUseCode3);

        layout.setKMKName(strKmkName);
        layout.setHKMName(strHkmName);
        layout.setUKMName(strUkmName);
        layout.setDigit(digit);
        // A missing key makes get return null, so the layout then receives a null label.
        layout.setKanri1Name((String) headData.get("Kanri1Name"));
        layout.setKanri2Name((String) headData.get("Kanri2Name"));
        layout.setKanri3Name((String) headData.get("Kanri3Name"));

        // 明細（List）の作成
        List<List<Object>> cells = new ArrayList<List<Object>>();
        // An empty list still produces a report, with only what the layout writes before the
        // detail rows.
        Iterator ite = recordIte.iterator();
        while (ite.hasNext()) {
            // Every element must be a T2GL0140, or the cast throws a ClassCastException.
            T2GL0140 t2GL0140 = (T2GL0140) ite.next();
            List<Object> colum = new ArrayList<Object>();

            colum.add(Util.avoidNullNT(t2GL0140.getDEPCODE())); // 部門コード
            colum.add(Util.avoidNullNT(t2GL0140.getDEPNAME())); // 部門名

            colum.add(Util.avoidNullNT(t2GL0140.getKMKCODE())); // 科目コード
            colum.add(Util.avoidNullNT(t2GL0140.getKMKNAME())); // 科目名

            // Level 0 keeps the four department and account columns, and level 1 adds two
            // sub-account columns. Any other level, including a negative one, also adds two
            // breakdown columns. For example, level 2 with all three flags on gives 4 + 2 + 2 + 6
            // + 5 = 19 values per row.
            if (despLevel != 0) {
                // 補助コード
                colum.add(Util.avoidNullNT(t2GL0140.getHKMCODE()));
                // 補助名
                colum.add(Util.avoidNullNT(t2GL0140.getHKMNAME()));

                // 表示レベル「２」以上
                if (1 != despLevel) {
                    // 内訳コード
                    colum.add(Util.avoidNullNT(t2GL0140.getUKMCODE()));
                    // 内訳名
                    colum.add(Util.avoidNullNT(t2GL0140.getUKMNAME()));
                }
            }

            // Each enabled flag adds a code and name pair, in the fixed order 1, 2, 3.
            if (isUseCode1) {
                colum.add(Util.avoidNullNT(t2GL0140.getKNRCODE1())); // 管理コード1
                colum.add(Util.avoidNullNT(t2GL0140.getKNRNAME1())); // 管理名1
            }
            if (isUseCode2) {
                colum.add(Util.avoidNullNT(t2GL0140.getKNRCODE2())); // 管理コード2
                colum.add(Util.avoidNullNT(t2GL0140.getKNRNAME2())); // 管理名2
            }
            if (isUseCode3) {
                colum.add(Util.avoidNullNT(t2GL0140.getKNRCODE3())); // 管理コード3
                colum.add(Util.avoidNullNT(t2GL0140.getKNRNAME3())); // 管理名3
            }

            // The five amount values are added without avoidNullNT, so a null amount stays null in
            // the row.
            colum.add(t2GL0140.getZENZAN()); // 前月残
            colum.add(t2GL0140.getDRKIN()); // 借方
            colum.add(t2GL0140.getCRKIN()); // 貸方
            colum.add(t2GL0140.getDONE());
            colum.add(t2GL0140.getTOGETU());

            cells.add(colum);
        }

        // The rows are laid out before getBinary is called, so the returned bytes already contain
        // the detail rows.
        layout.createReport(cells);

        return layout.getBinary();

    }
}
