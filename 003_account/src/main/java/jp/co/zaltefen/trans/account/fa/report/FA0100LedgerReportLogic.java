/*
 * Turns an already-queried list of fixed-asset ledger rows into a rendered report returned as
 * bytes. getReport has getBook build a LedgerBook and then passes it to one of two renderers,
 * chosen by the condition's output type. getBook looks up environment, company, currency and
 * fixed-asset control data from the Seasar container, then walks the rows in order: each row
 * becomes a detail entry, and a header is added whenever a detail row's three management-item
 * codes differ from the previous detail row's. getHeader and getDetail format every value as
 * display strings, and getknrKbnChar supplies the caption for a management-item kind.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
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

/**
 * 固定資産台帳レポートロジッククラス
 */
public class FA0100LedgerReportLogic {

    /** 言語 */
    private String lang;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public FA0100LedgerReportLogic(String lang) {
        // The language is kept only to be passed to whichever renderer getReport constructs.
        this.lang = lang;
    }

    /**
     * レポート出力
     * 
     * @param reportList
     * @param condition
     * @return 帳票のバイト配列
     * @throws Exception
     */
    public byte[] getReport(List<FaLedger> reportList, FaLedgerSearchCondition condition) throws Exception {
        // The condition's company code must have company and currency master rows, because getBook
        // reads fields from them without checking for null.
        LedgerBook book = getBook(reportList, condition);

        // Only LEDGER_DETAIL selects the per-asset renderer; every other output type goes to the
        // asset-kind grouped renderer. getDetail tests the same value to decide which columns to
        // fill, so the two branches must stay in step.
        if (condition.getOutputType() == FaLedgerSearchCondition.LEDGER_DETAIL) {
            FA0100LedgerReport report = new FA0100LedgerReport(lang, false);

            report.createDocument(book);

            return report.getBinary();

        } else {
            FA0100LedgerGroupByAssetKindReport report = new FA0100LedgerGroupByAssetKindReport(lang, false);

            report.createDocument(book);

            return report.getBinary();

        }

    }

    /**
     * レポート用基情報を生成
     * 
     * @param reportList
     * @param condition
     * @return 固定資産レポート用基情報
     * @throws Exception
     */

    private LedgerBook getBook(List<FaLedger> reportList, FaLedgerSearchCondition condition) throws Exception {

        // All DAOs and the control manager are taken from the singleton Seasar container on each
        // call.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        ENV_MSTDao envMstDao = (ENV_MSTDao) container.getComponent(ENV_MSTDao.class);
        ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(condition.getKaiCode());

        // 会社情報
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(condition.getKaiCode());
        CUR_MSTDao curMstDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
        // The key currency is the company's own currency; its DEC_KETA sets the decimal places of
        // every amount column, and its code goes into each header.
        CUR_MST keyCurrency = curMstDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

        // 固定資産コントロール情報
        FaControllInfoManager fm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
        // The control record supplies the captions for the KNR_KBN_KNR1 to KNR_KBN_KNR3
        // management-item kinds.
        FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

        LedgerBook book = new LedgerBook();
        book.setMaxRowCount(14);

        // Starting from null makes the first detail row always produce a header, since equals
        // against null is false for the non-null code strings compared below.
        String knr1 = null, knr2 = null, knr3 = null;

        // 管理項目１～３毎にデータをセット
        for (FaLedger bean : reportList) {
            // Sum rows never start a header and never update the remembered codes, so a subtotal
            // stays under the header of the detail rows before it. Example: codes A/x/1, A/x/1, a
            // sum row, then A/y/1 give headers on the first and fourth rows only. This relies on
            // reportList arriving ordered by the management items, with subtotal rows placed after
            // their group.
            if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {
                // 管理項目１～３が変わった時だけヘッダーをセット
                if (!Util.avoidNull(bean.getKNR_CODE_1()).equals(knr1)
                        || !Util.avoidNull(bean.getKNR_CODE_2()).equals(knr2)
                        || !Util.avoidNull(bean.getKNR_CODE_3()).equals(knr3)) {
                    // The header takes its book number and management-item codes and names from
                    // the first detail row of the new group.
                    FA0100LedgerReportHeader header = getHeader(bean, envMstBean, keyCurrency, condition, cmpMstBean,
                            faControll);
                    book.addHeader(header);
                }
            }
            // Every row, detail or sum, becomes exactly one detail entry, kept in input order.
            FA0100LedgerReportDetail detail = getDetail(bean, condition, keyCurrency, cmpMstBean, faControll);
            book.addDetail(detail);

            // The codes are remembered only after the detail is added, so the comparison above
            // always sees the previous detail row's values.
            if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {
                knr1 = Util.avoidNull(bean.getKNR_CODE_1());
                knr2 = Util.avoidNull(bean.getKNR_CODE_2());
                knr3 = Util.avoidNull(bean.getKNR_CODE_3());
            }
        }

        return book;
    }

    /**
     * 帳簿ヘッダーに設定する会社名・帳簿番号・管理項目、日付を取得
     * 
     * @param bean 帳簿ベース
     * @param envMstBean 環境設定マスタ
     * @param keyCurrency 通貨情報
     * @param condition 固定資産台帳検索条件
     * @param cmpMstBean 会社情報マスタ
     * @param faControll 固定資産コントロール情報
     * @return 固定資産レポート用ヘッダー情報
     */
    private FA0100LedgerReportHeader getHeader(FaLedger bean, ENV_MST envMstBean, CUR_MST keyCurrency,
            FaLedgerSearchCondition condition, CMP_MST cmpMstBean, FaControll faControll) {

        FA0100LedgerReportHeader header = new FA0100LedgerReportHeader();

        header.setTitle("固 定 資 産 台 帳");

        header.setKaiName(Util.avoidNull(envMstBean.getKAI_NAME()));

        // 対象年月
        header.setDenDate("( 対象年月：" + DateUtil.toYMString(condition.getDenDate()) + " )");

        // 集計単位
        header.setOuputUnit(condition.getOutputTypeChar());

        // 増減単位
        header.setIncDec(condition.getIncDecChar());

        // プリント帳簿番号と帳簿名
        header.setBookNo(Integer.toString(bean.getBOOK_NO()) + " " + Util.avoidNull(bean.getBOOK_NAME()));

        // A kind of 0 leaves this level's caption, code and name null in the header; the same test
        // is repeated for levels two and three.
        if (condition.getKnrKbn1() != 0) {
            header.setKnr1Caption(getknrKbnChar(condition.getKnrKbn1(), cmpMstBean, faControll));
            header.setKnr1Code(Util.avoidNull(bean.getKNR_CODE_1()));
            header.setKnr1Name(Util.avoidNull(bean.getKNR_NAME_1()));
        }

        if (condition.getKnrKbn2() != 0) {
            header.setKnr2Caption(getknrKbnChar(condition.getKnrKbn2(), cmpMstBean, faControll));
            header.setKnr2Code(Util.avoidNull(bean.getKNR_CODE_2()));
            header.setKnr2Name(Util.avoidNull(bean.getKNR_NAME_2()));
        }

        if (condition.getKnrKbn3() != 0) {
            header.setKnr3Caption(getknrKbnChar(condition.getKnrKbn3(), cmpMstBean, faControll));
            header.setKnr3Code(Util.avoidNull(bean.getKNR_CODE_3()));
            header.setKnr3Name(Util.avoidNull(bean.getKNR_NAME_3()));
        }

        // Only the currency code goes into the header; the decimal places are applied per amount
        // in getDetail.
        header.setKeyCurrency(keyCurrency.getCUR_CODE());

        return header;
    }

    /**
     * 固定資産レポート用の明細情報を取得
     * 
     * @param bean 帳簿ベース
     * @param condition
     * @param keyCurrency
     * @param cmpMstBean
     * @param faControll
     * @return 固定資産レポート用明細情報
     * @throws Exception
     */
    private FA0100LedgerReportDetail getDetail(FaLedger bean, FaLedgerSearchCondition condition, CUR_MST keyCurrency,
            CMP_MST cmpMstBean, FaControll faControll) throws Exception {
        FA0100LedgerReportDetail detail = new FA0100LedgerReportDetail();

        // 行種別(0:明細データ 1:項目１集計 2:項目２集計 3:項目３集計)
        if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {
            // Any row type other than ROW_TYPE_DETAIL is marked as a sum row, including values
            // beyond the three sum types tested further down.
            detail.setRowType(FA0100LedgerReportDetail.RowType.detail);
        } else {
            detail.setRowType(FA0100LedgerReportDetail.RowType.sum);
        }

        // 明細行のみの入力項目

        if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {

            // 固定資産台帳の場合のセット値
            if (condition.getOutputType() == FaLedgerSearchCondition.LEDGER_DETAIL) {

                // 資産番号
                detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));

                // 資産枝番
                detail.setAssetSubNo(Util.avoidNull(bean.getASSET_SUB_NO()));

                // 資産名称
                detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));

                // 区分（本体・部品）
                if (FaConst.ASSET_KBN_TRUE == bean.getASSET_KBN()) {
                    // Only ASSET_KBN equal to FaConst.ASSET_KBN_TRUE gives 本体; every other value,
                    // unknown ones included, gives 部品.
                    detail.setAssetKbn("本体");
                } else {
                    detail.setAssetKbn("部品");
                }

                // 取得日付
                detail.setAcqDate(DateUtil.toYMDString(bean.getSYUTOKU_DATE()));

                // 異動日付
                detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));

                // 異動区分
                detail.setTransactKbn(FaConst.getTradeName(bean.getTRANSACT_KBN()));

                // 数量
                if (bean.getQUANTITY() != null) {
                    // The quantity is formatted to four decimals; a null quantity leaves the field
                    // null, unlike the amount columns, which print as zero.
                    detail.setQuantity(NumberFormatUtil.formatNumber(bean.getQUANTITY(), 4));
                }

                // 単位
                detail.setUnitName(Util.avoidNull(bean.getUNIT_NAME()));

                // 使用区分
                detail.setUseKbn(FaConst.getUseKbnName(bean.getUSE_KBN()));

                // 償却方法
                detail.setDeprMethod(FaConst.getDeprMethodName(bean.getDEPR_METHOD()));

                // 耐用年数
                if (bean.getESTIMATED_LIFE() != null) {
                    // The life value gets a unit suffix: the lease depreciation method counts in
                    // months, all others in years. Example: 60 under lease becomes 60月, and 5
                    // under any other method becomes 5年.
                    detail.setEstimatedLife(bean.getESTIMATED_LIFE().toString());

                    if (bean.getDEPR_METHOD() == FaConst.DEPR_METHOD_LEASE) {
                        detail.setEstimatedLife(detail.getEstimatedLife() + "月");
                    } else {
                        detail.setEstimatedLife(detail.getEstimatedLife() + "年");
                    }
                }

                // 償却率
                if (bean.getDEPR_RATE() != null) {
                    // The rate is shown through toString with no number formatting; a null rate
                    // leaves the field null.
                    detail.setDeprRate(bean.getDEPR_RATE().toString());
                }

                // 都道府県
                detail.setCityName(Util.avoidNull(bean.getCITY_NAME()));

                // 償却方法（法人税）
                if (bean.getSINKOKUKBN() == 0) {
                    // A SINKOKUKBN of 0 shows しない whatever DEPR_KIND holds; any other value shows
                    // the name of DEPR_KIND.
                    detail.setSinkokuDeprKind("しない");
                } else {
                    detail.setSinkokuDeprKind(FaConst.getDeprKindName(bean.getDEPR_KIND()));
                }
            } else {

                // 資産種類code
                detail.setAssetKindCode(Util.avoidNull(bean.getASSETKIND_CODE()));

                // 資産種類名
                detail.setAssetKindName(Util.avoidNull(bean.getASSETKIND_NAME()));
            }

        } else {

            // 前項目集計行名
            String knrKbnChar = "";
            // A subtotal row is labelled with the caption of the kind chosen for the level it
            // totals.
            if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_KNR1_SUM) {
                knrKbnChar = getknrKbnChar(condition.getKnrKbn1(), cmpMstBean, faControll);
            } else if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_KNR2_SUM) {
                knrKbnChar = getknrKbnChar(condition.getKnrKbn2(), cmpMstBean, faControll);
            } else if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_KNR3_SUM) {
                knrKbnChar = getknrKbnChar(condition.getKnrKbn3(), cmpMstBean, faControll);
            }
            // Example: a level-two sum row with knrKbn2 set to KNR_KBN_BMN gets the name " * 管理部門計
            // * "; a row type matching none of the three sum types keeps the empty caption and
            // gets " * 計 * ".
            detail.setAssetName(" * " + knrKbnChar + "計 * ");
        }

        // 取得価格
        detail.setSyutokuCost(NumberFormatUtil.formatNumber(avoidNull(bean.getSYUTOKU_COST()),
                keyCurrency.getDEC_KETA()));

        // 残存価格
        detail.setSalvageAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getSALVAGE_AMOUNT()),
                keyCurrency.getDEC_KETA()));

        // 償却限度額
        detail.setDeprLimAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getDEPR_LIM_AMOUNT()),
                keyCurrency.getDEC_KETA()));

        // 期首簿価
        detail.setBeginBokaCost(NumberFormatUtil.formatNumber(avoidNull(bean.getBEGIN_BOKA_COST()),
                keyCurrency.getDEC_KETA()));

        // 現在簿価
        detail.setNowAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getNOW_AMOUNT()), keyCurrency.getDEC_KETA()));

        // 償却保証額
        detail.setDeprAssureCost(NumberFormatUtil.formatNumber(avoidNull(bean.getDEPR_ASSURE_COST()),
                keyCurrency.getDEC_KETA()));

        // 改定取得価格
        detail.setRevCost(NumberFormatUtil.formatNumber(avoidNull(bean.getREV_COST()), keyCurrency.getDEC_KETA()));

        // 当期償却額
        detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getYTD_DEPR_AMOUNT()),
                keyCurrency.getDEC_KETA()));

        // 累計償却額
        detail.setLtdDeprAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getLTD_DEPR_AMOUNT()),
                keyCurrency.getDEC_KETA()));

        // 当期減損額
        detail.setYtdGensonAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getYTD_GENSON_AMOUNT()),
                keyCurrency.getDEC_KETA()));

        // 累計減損額
        detail.setLtdGensonAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getLTD_GENSON_AMOUNT()),
                keyCurrency.getDEC_KETA()));

        // All eleven amount columns above are filled for detail and sum rows alike, with null
        // amounts replaced by zero and formatted to the key currency's DEC_KETA decimal places;
        // for example, a null YTD_DEPR_AMOUNT with DEC_KETA 0 prints as a formatted zero.
        return detail;
    }

    /**
     * nullの場合は0を返す
     * 
     * @param value
     * @return 値または0
     */
    private BigDecimal avoidNull(BigDecimal value) {
        // Used only for the amount columns, so a blank amount prints as zero; quantity and rate
        // have their own null checks and stay null instead.
        if (value == null) {
            return BigDecimal.ZERO;
        }
        return value;
    }

    /**
     * 項目区分に対する科目名を取得
     * 
     * @param knrKbn
     * @param cmpMstBean
     * @param faControll
     * @return 項目区分の名称
     */
    private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean, FaControll faControll) {
        // Each kind is compared by equality with one constant, so the order of the tests does not
        // change the result. The accounting-item kind and the three custom management-item kinds
        // take their names from company or control data; the rest return fixed labels. A kind that
        // matches no constant returns null, and callers store or concatenate that value unchanged.
        if (knrKbn == FaLedgerSearchCondition.KNR_KBN_NONE) {
            return "";
        } else if (FaLedgerSearchCondition.KNR_KBN_BMN == knrKbn) {
            return "管理部門";
        } else if (FaLedgerSearchCondition.KNR_KBN_KMK == knrKbn) {
            return cmpMstBean.getCMP_KMK_NAME();
        } else if (FaLedgerSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
            return "資産種類";
        } else if (FaLedgerSearchCondition.KNR_KBN_CONS == knrKbn) {
            return "構造用途";
        } else if (FaLedgerSearchCondition.KNR_KBN_DET == knrKbn) {
            return "細目";
        } else if (FaLedgerSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
            return "資産グループ";
        } else if (FaLedgerSearchCondition.KNR_KBN_KNR1 == knrKbn) {
            return faControll.getKNR_NAME_1();
        } else if (FaLedgerSearchCondition.KNR_KBN_KNR2 == knrKbn) {
            return faControll.getKNR_NAME_2();
        } else if (FaLedgerSearchCondition.KNR_KBN_KNR3 == knrKbn) {
            return faControll.getKNR_NAME_3();
        }

        return null;
    }
}
