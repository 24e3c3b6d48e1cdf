/*
 * Builds a journal check list report from a list of slips. getBook takes the company code from the
 * first slip and uses the S2 container to load the environment, company and key-currency master
 * records. It then fills a LedgerBook with one header and, for each slip, a block of rows followed
 * by a blank row. getReport passes that book to SlipCheckListLayout, which renders it to bytes.
 * Each block has one slip header row, three rows per detail line and a closing sum row.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.account.fa.report.SlipCheckListDetail.RowType;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class SlipCheckListMaker {

    /** 言語 */
    protected String lang;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public SlipCheckListMaker(String lang) {
        // The language is handed unchanged to SlipCheckListLayout when the report is rendered.
        this.lang = lang;
    }

    /**
     * 伝票情報から仕訳チェックリストの出力バイナリを取得する。
     * 
     * @param slipList 伝票情報リスト
     * @param memo メモ文字列
     * @return バイナリ
     * @throws Exception
     */
    public byte[] getReport(List<Slip> slipList, String memo) throws Exception {
        // The book must be fully assembled before createDocument is called. An empty slipList
        // fails inside getBook, which reads element 0.
        LedgerBook book = getBook(slipList, memo);
        SlipCheckListLayout layout = new SlipCheckListLayout(lang, false);
        layout.createDocument(book);

        return layout.getBinary();
    }

    /**
     * 伝票情報から仕訳チェックリストの構造を取得する。
     * 
     * @param slipList 伝票情報リスト
     * @param memo メモ文字列
     * @return 仕訳チェックリストのオブジェクト構造
     * @throws Exception
     */
    public LedgerBook getBook(List<Slip> slipList, String memo) throws Exception {

        // 1件目から会社コードを取得する
        String kaiCode = slipList.get(0).getHeader().getKaiCode();

        // DBアクセス
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ENV_MSTDao envMstDao = (ENV_MSTDao) container.getComponent(ENV_MSTDao.class);
        ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(kaiCode);
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        CUR_MSTDao curMstDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
        // The key currency is found through the company master's CUR_CODE. Its CUR_CODE decides
        // which detail lines count as foreign, and its DEC_KETA sets the decimals of every
        // key-currency amount.
        CUR_MST keyCurreny = curMstDao.getCUR_MST(kaiCode, cmpMstBean.getCUR_CODE());

        LedgerBook book = new LedgerBook();
        // A slip block is 1 + 3n + 1 rows for n detail lines, so a slip with 9 lines fills exactly
        // 29 rows.
        book.setMaxRowCount(29);

        // ヘッダ設定
        book.addHeader(getHeader(envMstBean, cmpMstBean, memo));

        // 行設定
        for (Slip slip : slipList) {

            // 改行の為に空行を1行追加
            book.addDetailsWhenNoSpaceThenNewPage(getDetails(slip, keyCurreny));
            // The separator goes through addDetail, apart from the block, so it is not counted in
            // the block that addDetailsWhenNoSpaceThenNewPage places as a whole.
            book.addDetail(getBlankRow());
        }

        return book;
    }

    /**
     * ヘッダ情報の取得
     * 
     * @param envMstBean 環境情報
     * @param cmpMstBean 会社情報
     * @param memo メモ文字列
     * @return ヘッダ情報
     */
    private SlipCheckListHeader getHeader(ENV_MST envMstBean, CMP_MST cmpMstBean, String memo) {

        SlipCheckListHeader header = new SlipCheckListHeader();

        // The title is a fixed literal and does not depend on lang.
        header.setTitle("仕訳チェックリスト");
        header.setKaiName(envMstBean.getKAI_NAME());
        // The header shows the same currency code that was used to look up the key currency.
        header.setKeyCurrency(cmpMstBean.getCUR_CODE());

        header.setKmkCaption(Util.avoidNull(cmpMstBean.getCMP_KMK_NAME())); // 勘定科目
        header.setHkmCaption(Util.avoidNull(cmpMstBean.getCMP_HKM_NAME())); // 補助科目
        header.setUkmCaption(Util.avoidNull(cmpMstBean.getCMP_UKM_NAME())); // 内訳科目
        header.setKnr1Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_1())); // 管理１
        header.setKnr2Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_2())); // 管理２
        header.setKnr3Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_3())); // 管理３
        header.setKnr4Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_4())); // 管理４
        header.setKnr5Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_5())); // 管理５
        header.setKnr6Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_6())); // 管理６
        header.setHm1Caption(Util.avoidNull(cmpMstBean.getCMP_HM_NAME_1())); // 本社１
        header.setHm2Caption(Util.avoidNull(cmpMstBean.getCMP_HM_NAME_2())); // 本社２
        header.setHm3Caption(Util.avoidNull(cmpMstBean.getCMP_HM_NAME_3())); // 本社３

        // The memo is printed in the header only, once for the whole book.
        header.setMemo(Util.avoidNull(memo));

        return header;
    }

    /**
     * 改行の為の空行を取得する。
     * 
     * @return 空行
     */
    private LedgerSheetDetail getBlankRow() {
        SlipCheckListDetail blankDetail = new SlipCheckListDetail();
        // Only the blank flag is set, and every other field is left at its default.
        blankDetail.setBlank(true);
        return blankDetail;
    }

    /**
     * 伝票チェックリストの帳票から必要な情報を取得する。
     * 
     * @param slip 伝票
     * @param keyCurreny 会社の基軸通貨情報
     * @return 伝票ヘッダ情報、伝票明細情報が入ったリスト
     */
    private List<LedgerSheetDetail> getDetails(Slip slip, CUR_MST keyCurreny) {
        List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();

        // 伝票ヘッダ情報
        SlipCheckListDetail detail = new SlipCheckListDetail();
        // The slip header row carries slip-level values only; amounts appear in the later rows.
        detail.setRowType(RowType.header);
        detail.setDenDate(DateUtil.toYMDString(slip.getHeader().getDenDate())); // 伝票日付
        detail.setDenNo(Util.avoidNull(slip.getHeader().getDenNo())); // 伝票番号
        detail.setDenTek(Util.avoidNull(slip.getHeader().getTek())); // 伝票摘要
        detail.setSNo(Util.avoidNull(slip.getHeader().getSeiNo())); // 請求番号
        detail.setDenSyu(Util.avoidNull(slip.getHeader().getDenSyuName())); // 伝票種別
        detail.setUpdKbn(AccountConst.getUpdKbnChar(slip.getHeader().getUpdKbn())); // 更新区分
        // The update count gets a literal suffix, so 2 becomes "2回".
        detail.setUpdCnt(Integer.toString(slip.getHeader().getUpdCnt()) + "回"); // 更新回数
        detail.setSyoEmpCode(slip.getHeader().getSyoEmpCode()); // 証憑社員コード
        detailList.add(detail);

        // 伝票明細情報
        for (SlipDetail slipDetail : slip.getDetails()) {
            // 第1明細行
            detail = new SlipCheckListDetail();
            detail.setRowType(RowType.detail1);
            detail.setKmkName(Util.avoidNull(slipDetail.getKmkName())); // 勘定科目
            // equals is called on the key currency code, so a detail with a null currency code is
            // treated as foreign. The input amount uses the detail's own decimal point and goes in
            // the debit or credit column chosen by DcKbn.
            if (!keyCurreny.getCUR_CODE().equals(slipDetail.getCurCode())) {
                // 外貨の場合のみ申請通貨で出力する
                if (slipDetail.getDcKbn() == AccountConst.DEBIT) {
                    detail.setDebitInKin(NumberFormatUtil.formatNumber(slipDetail.getInKin(), slipDetail
                            .getDecimalPoint())); // 借方申請金額
                } else {
                    detail.setCreditInKin(NumberFormatUtil.formatNumber(slipDetail.getInKin(), slipDetail
                            .getDecimalPoint())); // 貸方申請金額
                }
                detail.setCurCode(Util.avoidNull(slipDetail.getCurCode())); // 申請通貨
            }
            detail.setGyoTek(Util.avoidNull(slipDetail.getGyoTek())); // 行摘要
            detail.setDepName(Util.avoidNull(slipDetail.getDepName())); // 部門
            detail.setKnr1Name(Util.avoidNull(slipDetail.getKnr1Name())); // 管理１
            detail.setKnr4Name(Util.avoidNull(slipDetail.getKnr4Name())); // 管理４
            detail.setHm1(Util.avoidNull(slipDetail.getHm1())); // 本社１
            detailList.add(detail);

            // 第2明細行
            detail = new SlipCheckListDetail();
            // The second row mirrors the first row's debit/credit split, so a foreign line shows
            // its rate under the same side as its input amount.
            detail.setRowType(RowType.detail2);
            detail.setHkmName(Util.avoidNull(slipDetail.getHkmName())); // 補助科目
            if (!keyCurreny.getCUR_CODE().equals(slipDetail.getCurCode())) {
                // 外貨の場合のみレートを出力する
                if (slipDetail.getDcKbn() == AccountConst.DEBIT) {
                    // Rates are always formatted with 4 decimal places, independent of either
                    // currency's decimals.
                    detail.setDebitRate(NumberFormatUtil.formatNumber(slipDetail.getCurRate(), 4));
                } else {
                    detail.setCreditRate(NumberFormatUtil.formatNumber(slipDetail.getCurRate(), 4));
                }
            }
            // The date is converted only when present, and a missing date leaves the field unset.
            if (slipDetail.getHasDate() != null) {
                detail.setHasDate(DateUtil.toYMDString(slipDetail.getHasDate())); // 発生日
            }
            detail.setTriName(Util.avoidNull(slipDetail.getTriName())); // 取引先
            detail.setKnr2Name(Util.avoidNull(slipDetail.getKnr2Name())); // 管理２
            detail.setKnr5Name(Util.avoidNull(slipDetail.getKnr5Name())); // 管理５
            detail.setHm2(Util.avoidNull(slipDetail.getHm2())); // 本社２
            detailList.add(detail);

            // 第3明細行
            detail = new SlipCheckListDetail();
            // The third row holds the key-currency amount, which every line shows whether or not
            // it is foreign.
            detail.setRowType(RowType.detail3);
            detail.setUkmName(Util.avoidNull(slipDetail.getUkmName())); // 内訳科目
            // Any DcKbn other than DEBIT lands in the credit column.
            if (slipDetail.getDcKbn() == AccountConst.DEBIT) {
                detail.setDebitKin(NumberFormatUtil.formatNumber(slipDetail.getKin(), keyCurreny.getDEC_KETA())); // 借方金額
            } else {
                detail.setCreditKin(NumberFormatUtil.formatNumber(slipDetail.getKin(), keyCurreny.getDEC_KETA())); // 貸方金額
            }
            if (!Util.isNullOrEmpty(slipDetail.getZeiCode())) {
                // A tax code is shown in parentheses, so "A1" becomes "(A1)", and an empty code
                // leaves the field unset.
                detail.setZeiCode("(" + slipDetail.getZeiCode() + ")");
            }
            // compareTo is used instead of equals so that a zero with any scale, such as 0.00, is
            // also suppressed.
            if (slipDetail.getZeiKin() != null && BigDecimal.ZERO.compareTo(slipDetail.getZeiKin()) != 0) {
                // 消費税指定あり、かつ金額が0以外のみ出力する
                detail.setZeiKin(NumberFormatUtil.formatNumber(slipDetail.getZeiKin(), keyCurreny.getDEC_KETA()));
            }
            detail.setEmpName(Util.avoidNull(slipDetail.getEmpName())); // 社員
            detail.setKnr3Name(Util.avoidNull(slipDetail.getKnr3Name())); // 管理３
            detail.setKnr6Name(Util.avoidNull(slipDetail.getKnr6Name())); // 管理６
            detail.setHm3(Util.avoidNull(slipDetail.getHm3())); // 本社３
            detailList.add(detail);
        }

        // 合計行
        detail = new SlipCheckListDetail();
        detail.setRowType(RowType.sum);
        // Totals come from the slip's own key-currency debit and credit amounts rather than from
        // adding up the rows built above.
        detail.setDebitKin(NumberFormatUtil.formatNumber(slip.getDebitKeyAmount(), keyCurreny.getDEC_KETA()));
        detail.setCreditKin(NumberFormatUtil.formatNumber(slip.getCreditKeyAmount(), keyCurreny.getDEC_KETA()));
        detailList.add(detail);

        // The list is ordered header, then three rows per detail line, then the sum row, and that
        // order is how it appears on the page.
        return detailList;
    }
}
