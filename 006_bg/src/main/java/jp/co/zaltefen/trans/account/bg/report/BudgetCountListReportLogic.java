/*
 * Builds the budget totals list. Work data held through T_BG0110Dao is cleared for the search
 * conditions, then refilled by a base insert and by conditional summary-level inserts. A
 * hierarchical insert is repeated until it adds nothing, and the result is read back. Every amount
 * column in the result is then scaled to the chosen unit and rounded. The resulting list is passed
 * separately to getExcel or getReport, which turn it into bytes and store the language and layout
 * on the instance.
 */
package jp.co.zaltefen.trans.account.bg.report;

import com.klg.jclass.page.EndOfFrameException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.T_BG0110Dao;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0110;
import jp.co.zaltefen.trans.account.bg.excel.BudgetCountListExcel;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.master.dao.KMK_TK_MSTDao;
import jp.co.zaltefen.trans.master.entity.KMK_TK_MST;

/**
 * 予算集計リスト ロジッククラス
 */
public class BudgetCountListReportLogic {

    /** 金額単位（１円単位） */
    public static final BigDecimal ONE = new BigDecimal(1);

    /** 金額単位（千円単位） */
    public static final BigDecimal THOUSAND = new BigDecimal(1000);

    /** 金額単位（百万円単位） */
    public static final BigDecimal MILLION = new BigDecimal(1000000);

    /** 言語 */
    private String lang;

    /** レポートオブジェクト */
    private BudgetCountListReport reportLayout;

    /** エクセルオブジェクト */
    private BudgetCountListExcel excelLayout;

    /** 勘定科目マスタDAO */
    protected KMK_TK_MSTDao kmkTkMstDao;

    /** ダオ */
    private T_BG0110Dao dao;

    /**
     * @param param 検索条件
     * @return 予算リストの出力領域
     */
    public List<T_BG0110> getCountList(BudgetListParam param) {
        // The order delete, insert, select matters: the select reads what the inserts just wrote.
        this.deleteData(param);
        this.insertData(param);
        List<T_BG0110> bgCountList = this.selectData(param);
        for (T_BG0110 bgCount : bgCountList) {
            // Fifteen amount columns, the twelve months plus the first, second and year totals,
            // are rewritten in place. Each must be non-null, since doRoundKin calls divide on the
            // value.
            bgCount.setZAN_1(this.doRoundKin(param, bgCount.getZAN_1()));
            bgCount.setZAN_2(this.doRoundKin(param, bgCount.getZAN_2()));
            bgCount.setZAN_3(this.doRoundKin(param, bgCount.getZAN_3()));
            bgCount.setZAN_4(this.doRoundKin(param, bgCount.getZAN_4()));
            bgCount.setZAN_5(this.doRoundKin(param, bgCount.getZAN_5()));
            bgCount.setZAN_6(this.doRoundKin(param, bgCount.getZAN_6()));
            bgCount.setZAN_7(this.doRoundKin(param, bgCount.getZAN_7()));
            bgCount.setZAN_8(this.doRoundKin(param, bgCount.getZAN_8()));
            bgCount.setZAN_9(this.doRoundKin(param, bgCount.getZAN_9()));
            bgCount.setZAN_10(this.doRoundKin(param, bgCount.getZAN_10()));
            bgCount.setZAN_11(this.doRoundKin(param, bgCount.getZAN_11()));
            bgCount.setZAN_12(this.doRoundKin(param, bgCount.getZAN_12()));
            bgCount.setZAN_FIRST(this.doRoundKin(param, bgCount.getZAN_FIRST()));
            bgCount.setZAN_SECOND(this.doRoundKin(param, bgCount.getZAN_SECOND()));
            bgCount.setZAN_YEAR(this.doRoundKin(param, bgCount.getZAN_YEAR()));
        }
        return bgCountList;
    }

    /**
     * 予算集計用の仮データの削除処理を実行
     * 
     * @param param 検索条件
     */
    public void deleteData(BudgetListParam param) {
        dao.deleteData(param);
    }

    /**
     * 予算集計用の仮データの登録処理を実行
     * 
     * @param param 検索条件
     */
    public void insertData(BudgetListParam param) {

        // The base insert always runs; the branches below add summary levels depending on the
        // three sort keys, the item choice, the radio selection and the management page.
        dao.insertData(param);

        // Only when all three sort keys are 1.
        if (param.getSort1() == 1 && param.getSort2() == 1 && param.getSort3() == 1) {
            dao.insertDataKnrCodeNothing(param);
        }

        // Skipped only when the item is neither 1 nor 2 and all three sort keys are 1.
        if (param.getIntItem() == 1 || param.getIntItem() == 2 || param.getSort1() != 1 || param.getSort2() != 1
            || param.getSort3() != 1) {
            dao.insertDataShowLevelKmk(param);
        }

        if (param.getIntItem() == 2) {
            dao.insertDataShowLevelHkm(param);
        }

        // With item 1, radio 0 checks sort1, and radio 1 checks sort2 or sort3 depending on
        // whether the management page is 1 or 2. Example: item 1, radio 1, page 2, sort3 = 3 adds
        // the level once. The two inner ifs cannot both hold, because the page cannot be both 1
        // and 2.
        if (param.getIntItem() == 1) {
            if (param.getIntRdoSelected() == 0 && param.getSort1() != 1) {
                dao.insertDataShowLevelHkm(param);
            } else if (param.getIntRdoSelected() == 1) {
                if (param.getIntManagementChangePage() == 1 && param.getSort2() != 1) {
                    dao.insertDataShowLevelHkm(param);
                }
                if (param.getIntManagementChangePage() == 2 && param.getSort3() != 1) {
                    dao.insertDataShowLevelHkm(param);
                }
            }
        }

        // With item 0, radio 0 checks sort2, and radio 1 checks sort3 only on management page 1;
        // page 2 adds nothing here.
        if (param.getIntItem() == 0) {
            if (param.getIntRdoSelected() == 0 && param.getSort2() != 1) {
                dao.insertDataShowLevelHkm(param);
            } else if (param.getIntRdoSelected() == 1 && param.getIntManagementChangePage() == 1 && param.getSort3() != 1) {
                dao.insertDataShowLevelHkm(param);
            }
        }

        // Runs last, so the repeated inserts build on the rows the inserts above wrote.
        this.loopData(param);

    }

    /**
     * 登録件数が0になるまで階層データの登録を繰り返す
     * 
     * @param param 検索条件
     */
    public void loopData(BudgetListParam param) {

        // Starts from whatever loop count the param already holds; nothing in this class sets it
        // first. The search level is kept one below the count. Example: count 1 with search 0; the
        // insert adds 5 rows, so count 2 with search 1; the insert adds 0, so stop. The loop ends
        // only when the DAO reports zero inserted rows.
        int loopCount = param.getLoopCount();
        int loopCountUp = param.getLoopCount() - 1;
        int inserCount = 0;
        param.setLoopSearchUse(loopCountUp);
        boolean loopFlg = true;
        while (loopFlg) {
            inserCount = dao.insertDataLoop(param);
            if (inserCount != 0) {
                loopCount++;
                loopCountUp++;
                param.setLoopCount(loopCount);
                param.setLoopSearchUse(loopCountUp);
                loopFlg = true;
            } else {
                loopFlg = false;
            }
        }

    }

    /**
     * @param param 検索条件
     * @return 予算リストの出力領域
     */
    public List<T_BG0110> selectData(BudgetListParam param) {
        List<T_BG0110> resultList = new ArrayList<T_BG0110>();
        // The list returned by the DAO replaces the empty ArrayList created above.
        resultList = dao.getCountListData(param);
        return resultList;
    }

    /**
     * @param bgList 出力データ
     * @param param 検索条件
     * @param month 期間
     * @return EXCEL部分
     * @throws IOException
     */
    public byte[] getExcel(BudgetListParam param, int month, List<T_BG0110> bgList) throws IOException {

        // The language and layout are stored on the instance, so each call overwrites what the
        // previous export left there.
        lang = param.getLangCode();

        excelLayout = new BudgetCountListExcel(lang, month);
        excelLayout.createExcel(bgList, param);
        return excelLayout.getBinary();
    }

    /**
     * @param bgList 出力データ
     * @param param 検索条件
     * @param month 期間
     * @return Report
     * @throws TException
     * @throws EndOfFrameException
     */
    public byte[] getReport(BudgetListParam param, int month, List<T_BG0110> bgList) throws TException,
        EndOfFrameException {

        lang = param.getLangCode();
        reportLayout = new BudgetCountListReport(lang, month);
        reportLayout.createDocument(bgList, param);
        return reportLayout.getBinary();
    }

    /**
     * 画面用桁処理
     * 
     * @param param
     * @param kin
     * @return 桁処理後の金額
     */
    private BigDecimal doRoundKin(BudgetListParam param, BigDecimal kin) {

        // 金額単位の丸め[1:1円単位 2:千円単位 3:百万円単位]
        if (param.getIntAmountKbn() == 1) {
            // Amount unit 1 divides by 1, 2 by 1000 and 3 by 1,000,000; any other value leaves the
            // amount unscaled. Dividing by a power of ten always terminates, so this exact divide
            // does not throw ArithmeticException. Example: 1234567 with unit 2 becomes 1234.567.
            kin = kin.divide(ONE);
        } else if (param.getIntAmountKbn() == 2) {
            kin = kin.divide(THOUSAND);
        } else if (param.getIntAmountKbn() == 3) {
            kin = kin.divide(MILLION);
        }

        // Rounding mode 1 rounds, 2 truncates and 3 rounds up, each to IntDigit places; any other
        // mode returns the scaled value unrounded.
        if (param.getIntFraKbn() == 1) {
            return DecimalUtil.roundNum(kin, param.getIntDigit()); // 四捨五入
        } else if (param.getIntFraKbn() == 2) {
            return DecimalUtil.truncateNum(kin, param.getIntDigit()); // 切捨て
        } else if (param.getIntFraKbn() == 3) {
            return DecimalUtil.ceilingNum(kin, param.getIntDigit()); // 切り上げ
        } else {
            return kin;
        }
    }

    /**
     * @param dao セットする dao
     */
    public void setDao(T_BG0110Dao dao) {
        this.dao = dao;
    }

    /**
     * @param cmpCode
     * @param kmtCode
     * @return 勘定科目名称
     */
    public String getKmkName(String cmpCode, String kmtCode) {

        // A missing account master row gives an empty name instead of null.
        KMK_TK_MST kmkTkMst = kmkTkMstDao.getKMK_TK_MST(cmpCode, kmtCode);

        if (kmkTkMst == null) {
            return "";
        }

        return kmkTkMst.getKMT_NAME();
    }

    /**
     * @param kmkTkMstDao セットする kmkTkMstDao
     */
    public void setKmkTkMstDao(KMK_TK_MSTDao kmkTkMstDao) {
        this.kmkTkMstDao = kmkTkMstDao;
    }
}
