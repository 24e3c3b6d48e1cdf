/*
 * Produces the balance trial balance family of reports, with the type code choosing among trial
 * balance, income statement, balance sheet and per-management variants, through a
 * BalanceTrialBalanceReport layout. Each getReport or print call builds a fresh layout from the
 * stored language and type. createBaseDocument then copies the header map into that layout and
 * renders the detail list. getReport returns the binary image, while print sends the JClass
 * document to the printer.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 残高試算表
 * クラス
 */
public class BalanceTrialBalanceReportLogic {

    /** 残高試算表のタイプ */
    public static final int TYPE_TRIAL_BALANCE = 1;

    /** 損益計算書のタイプ */
    public static final int TYPE_INCOME_STATEMENT = 2;

    /** 貸借対照表のタイプ */
    public static final int TYPE_BALANCE_SHEET = 3;

    /** 管理別残高試算表のタイプ */
    public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

    private String lang;

    private int type;

    /**
     * Replaced on every getReport or print call, so createBaseDocument always works on the layout
     * assigned just before it.
     */
    private BalanceTrialBalanceReport layout;

    /**
     * コンストラクタ
     * @param lang 言語
     * @param type レポートの種類
     */
    public BalanceTrialBalanceReportLogic(String lang, int type) {
        this.lang = lang;
        this.type = type;
    }

    /**
     * レポートを出力する。
     * @param headData ヘッダ情報Map
     * @param detailData 明細情報のリスト
     * @return 印刷イメージ
     * @throws TException
     */
    public synchronized byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

        // The second argument is false here and true in print; this is the only difference between
        // the two output paths before rendering.
        layout = new BalanceTrialBalanceReport(lang, false, type);

        // Must run before getBinary, since the header values and detail rows are only placed into
        // the layout here.
        createBaseDocument(headData, detailData);

        return layout.getBinary();
    }

    /**
     * レポートを印刷する。
     * @param headData ヘッダ情報Map
     * @param detailData 明細情報のリスト
     * @throws TException
     */
    public void print(Map<String, Object> headData, List detailData) throws TException {

        layout = new BalanceTrialBalanceReport(lang, true, type);

        createBaseDocument(headData, detailData);

        JCDocument jcDocument = layout.getDocument();

        jcDocument.print();
    }

    /**
     * 帳票の生成を行う
     * @param headData ヘッダ情報Map
     * @param detailData 明細情報のリスト
     * @throws TException
     */
    private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {

        layout.setCmpName((String) headData.get("KaiName"));

        layout.setKMKName((String) headData.get("KmkName"));

        layout.setHKMName((String) headData.get("HkmName"));

        layout.setUKMName((String) headData.get("UkmName"));

        layout.setItemSystemCode((String) headData.get("ItemSystem"));

        layout.setItemSystemName((String) headData.get("ItemSystemName"));

        layout.setFromDay((String) headData.get("strDate"));

        layout.setToDay((String) headData.get("endDate"));

        layout.setOrgCode((String) headData.get("orgCode"));

        layout.setIsIncludeDownDept((Boolean) headData.get("SuboDept"));

        layout.setSetKbn((String) headData.get("SetKbn"));

        // Unboxed into an int, so a missing DispLevel entry throws NullPointerException.
        int dispLevel = (Integer) headData.get("DispLevel");
        layout.setDispLevel(dispLevel);

        layout.setisIncludeEntry((Boolean) headData.get("HasEntry"));

        layout.setisIncludeApprove((Boolean) headData.get("HasApprove"));

        layout.setKeyCurr((String) headData.get("KeyCurrency"));

        layout.setProcessDate((String) headData.get("ProcessDate"));

        layout.setTime((String) headData.get("Time"));

        // Digit arrives as a String and is parsed, so a missing or non-numeric value throws
        // NumberFormatException.
        layout.setDigit(Integer.parseInt((String) headData.get("Digit")));

        layout.setKanri1Name((String) headData.get("Kanri1Name"));

        layout.setKanri2Name((String) headData.get("Kanri2Name"));

        layout.setKanri3Name((String) headData.get("Kanri3Name"));

        // Called after every header setter, so the document is built with the full header already
        // in place.
        layout.createDocument(detailData);
    }
}
