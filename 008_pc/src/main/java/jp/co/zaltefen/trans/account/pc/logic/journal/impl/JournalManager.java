package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;

/**
 * Creates and loads consolidated journals for the login company. The slip number is built from the
 * company pair and the summary code.
 */
public class JournalManager {

    /** 消去仕訳を示す定数 */
    public static final String TYPE_AUTOERASE = "00";

    /** 連結仕訳を示す定数 */
    public static final String TYPE_WORKSHEET = "01";

    /** ＤＩコンテナ */
    private S2Container container;

    /** 会社コード */
    private String compCode;

    /**
     * コンストラクタ
     * 
     * @param container ＤＩコンテナ
     */
    public JournalManager(S2Container container) {
        this.container = container;
    }

    /**
     * 会社コード設定
     * 
     * @param compCode 会社コード
     */
    public void setCompanyCode(String compCode) {
        // Used as the company for every journal this manager reads or creates; it is null until
        // set.
        this.compCode = compCode;
    }

    /**
     * 消去仕訳の取得
     * 
     * @param date 対象日付
     * @param comp1 会社1
     * @param comp2 会社2
     * @param tekCode 摘要コード
     * 
     * @return 消去仕訳
     */
    public ConsolidatedJournal getAutoEraseJournal(Date date, String comp1, String comp2, String tekCode) {
        return getJournal(date, comp1, comp2, tekCode, TYPE_AUTOERASE);
    }

    /**
     * 連結仕訳の取得
     * 
     * @param date 対象日付
     * @param comp1 会社1
     * @param comp2 会社2
     * @param tekCode 摘要コード
     * 
     * @return 連結仕訳
     */
    public ConsolidatedJournal getWorksheetJournal(Date date, String comp1, String comp2, String tekCode) {
        return getJournal(date, comp1, comp2, tekCode, TYPE_WORKSHEET);
    }

    /**
     * 上記メソッドの共通メソッド
     * 
     * @param date
     * @param comp1
     * @param comp2
     * @param tekCode
     * @param tekKbn
     * @return 仕訳
     */
    private ConsolidatedJournal getJournal(Date date, String comp1, String comp2, String tekCode, String tekKbn) {

        ConsolidatedJournal journal = (ConsolidatedJournal) container.getComponent(ConsolidatedJournal.class);

        // Read and create both pass the date through DateUtil.getLastDate, so the same input date
        // gives the same slip date.
        Date slipDate = DateUtil.getLastDate(date);
        String slipNumber = getSlipNumber(comp1, comp2, tekCode);

        // Returns null when there is no header or no detail rows; callers must check for null and
        // create a new journal instead.
        if (!journal.read(compCode, slipDate, slipNumber)) {
            return null;
        }

        // The summary code from the argument replaces the one read from the stored header.
        journal.setOutLineCode(tekCode);
        journal.setType(tekKbn);

        return journal;
    }

    /**
     * 消去仕訳の作成
     * 
     * @param date 対象日付
     * @param comp1 会社1
     * @param comp2 会社2
     * @param tekCode 摘要コード
     * 
     * @return 消去仕訳
     */
    public ConsolidatedJournal createAutoEraseJournal(Date date, String comp1, String comp2, String tekCode) {
        return createJournal(date, comp1, comp2, tekCode, TYPE_AUTOERASE);
    }

    /**
     * 連結仕訳の作成
     * 
     * @param date 対象日付
     * @param comp1 会社1
     * @param comp2 会社2
     * @param tekCode 摘要コード
     * 
     * @return 連結仕訳
     */
    public ConsolidatedJournal createWorksheetJournal(Date date, String comp1, String comp2, String tekCode) {
        return createJournal(date, comp1, comp2, tekCode, TYPE_WORKSHEET);
    }

    /**
     * 上記メソッドの共通メソッド
     * 
     * @param date
     * @param comp1
     * @param comp2
     * @param tekCode
     * @param tekKbn
     * @return 仕訳
     */
    private ConsolidatedJournal createJournal(Date date, String comp1, String comp2, String tekCode, String tekKbn) {

        ConsolidatedJournal journal = (ConsolidatedJournal) container.getComponent(ConsolidatedJournal.class);

        Date slipDate = DateUtil.getLastDate(date);
        String slipNumber = getSlipNumber(comp1, comp2, tekCode);

        // ヘッダに必要な値のセット
        journal.setCompanyCode(compCode);
        // This must come after setCompanyCode, because setSlipDate derives fiscal year and month
        // only when a company code is present.
        journal.setSlipDate(slipDate);
        journal.setSlipNumber(slipNumber);
        journal.setOutLineCode(tekCode);
        journal.setType(tekKbn);

        return journal;
    }

    /**
     * 消去仕訳への排他対象番号を取得
     * 
     * @param comp1 会社1
     * @param comp2 会社2
     * @return 消去仕訳への排他対象番号
     */
    public String getLockNumberForAutoErase(String comp1, String comp2) {
        // The type constant goes where the summary code would be, so this equals a slip number
        // only when tekCode equals that constant.
        return getSlipNumber(comp1, comp2, TYPE_AUTOERASE);
    }

    /**
     * 作業用仕訳への排他対象番号を取得
     * 
     * @param comp1 会社1
     * @param comp2 会社2
     * @return　作業用仕訳への排他対象番号
     */
    public String getLockNumberForWorksheet(String comp1, String comp2) {
        return getSlipNumber(comp1, comp2, TYPE_WORKSHEET);
    }

    /**
     * 連結仕訳からの、仕訳番号を取得
     * 
     * @param comp1 会社1
     * @param comp2 会社2
     * @param tekCode 摘要コード
     * @return 伝票番号
     */
    public String getSlipNumber(String comp1, String comp2, String tekCode) {

        StringBuilder slipNumber = new StringBuilder();

        // 対象会社が大小どちらかによって、伝票番号作成
        if (Util.isSmallerThen(comp1, comp2)) {
            slipNumber.append(comp1)
            .append(comp2);
        } else {
            slipNumber.append(comp2)
            .append(comp1);
        }
        // Codes are concatenated with no separator.
        slipNumber.append(tekCode); // 摘要区分

        return slipNumber.toString();
    }
}
