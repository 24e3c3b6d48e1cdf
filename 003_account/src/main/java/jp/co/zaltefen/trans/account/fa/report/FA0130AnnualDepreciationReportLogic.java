/*
 * Builds the annual depreciation schedule report as a binary document. getReport first calls
 * getBook, which reads the company's environment, company master, key currency and fixed-asset
 * control data by the condition's company code, then walks the source rows in order. Each row
 * becomes a detail line, and a new header is added whenever a detail row's three key codes differ
 * from the previous detail row's. The finished book then goes to either the per-asset renderer or
 * the per-asset-kind renderer, chosen by the condition's output type. Amounts in every line are
 * formatted to the key currency's decimal places.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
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
 * 年間償却予定表を作成するクラスです。<br>
 */
public class FA0130AnnualDepreciationReportLogic {

    /** 言語コード */
    private String lang;

    /**
     * @param lang 言語コード
     */
    public FA0130AnnualDepreciationReportLogic(String lang) {
        // The language code is stored only to be handed to whichever report renderer getReport
        // creates.
        this.lang = lang;
    }

    /**
     * 年間償却予定表を返す
     * @param ledgerList 元データ
     * @param condition 検索条件
     * @return 年間償却予定表のバイナリ
     * @throws Exception
     */
    public byte[] getReport(List<FaAnnualDepreciation> ledgerList, FaAnnualDepreciationSearchCondition condition)
        throws Exception {

        // 帳票Bookを作成
        LedgerBook book = getBook(ledgerList, condition);

        // Only YearDepr_DETAIL selects the per-asset layout; any other output type falls through
        // to the asset-kind layout.
        if (condition.getOutputType() == FaAnnualDepreciationSearchCondition.YearDepr_DETAIL) {

            // 明細単位出力
            FA0130AnnualDepreciationReport report = new FA0130AnnualDepreciationReport(lang, false);
            // Both branches call createDocument on the book before asking for the binary.
            report.createDocument(book);
            return report.getBinary();

        } else {

            // 資産種類単位出力
            FA0130AnnualDepreciationGroupByAssetKindReport report = new FA0130AnnualDepreciationGroupByAssetKindReport(
                lang,
                false);
            report.createDocument(book);
            return report.getBinary();
        }
    }

    /**
     * 帳票Bookを返す
     * @param ledgerList ledgerList
     * @param condition 条件
     * @return book
     * @throws Exception
     */
    private LedgerBook getBook(List<FaAnnualDepreciation> ledgerList, FaAnnualDepreciationSearchCondition condition)
        throws Exception {

        // コンテナを取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // DAOを取得
        ENV_MSTDao envMstDao = (ENV_MSTDao) container.getComponent(ENV_MSTDao.class);
        // All master lookups here are keyed by the same company code from the search condition.
        ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(condition.getKaiCode());

        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        // The company master must be read before the currency lookup, because its currency code
        // selects the key currency.
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(condition.getKaiCode());

        CUR_MSTDao curMstDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
        // The key currency supplies both the decimal digits used for every amount and the currency
        // code shown in each header.
        CUR_MST keyCurrency = curMstDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

        // FA情報を取得
        FaControllInfoManager fm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
        // The control record supplies the captions for the three user-defined keys in
        // getknrKbnChar.
        FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

        // 帳票Bookを作成
        LedgerBook book = new LedgerBook();
        // The book is given a maximum row count of 22.
        book.setMaxRowCount(22);

        // These hold the key codes of the last detail row seen; they start as null, and
        // String.equals returns false for null, so the first detail row always opens a header.
        String knr1 = null;
        String knr2 = null;
        String knr3 = null;
        // 帳票Bookにデータを追加する
        for (FaAnnualDepreciation bean : ledgerList) {

            // Only detail rows can open a header, and any change in one of the three codes is
            // enough; for rows (A,x,1), (A,x,1), a sum row, (A,y,1), headers are added before the
            // first and fourth rows only.
            if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
                if (!Util.avoidNull(bean.getKNR_CODE_1()).equals(knr1)
                    || !Util.avoidNull(bean.getKNR_CODE_2()).equals(knr2)
                    || !Util.avoidNull(bean.getKNR_CODE_3()).equals(knr3)) {
                    // ヘッダをセット
                    FA0130AnnualDepreciationReportHeader header = getHeader(bean,
                                                                            envMstBean,
                                                                            keyCurrency,
                                                                            condition,
                                                                            cmpMstBean,
                                                                            faControll);
                    // The header is added before the detail of the row that triggered it, so it
                    // precedes that group's lines.
                    book.addHeader(header);
                }
            }

            // 明細をセット
            FA0130AnnualDepreciationReportDetail detail = getDetail(bean, condition, keyCurrency, cmpMstBean,
                                                                    faControll);
            // Every row, detail or sum, is added as a detail line.
            book.addDetail(detail);

            // The tracked codes change only on detail rows, so sum rows between groups do not
            // affect the next comparison.
            if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
                knr1 = Util.avoidNull(bean.getKNR_CODE_1());
                knr2 = Util.avoidNull(bean.getKNR_CODE_2());
                knr3 = Util.avoidNull(bean.getKNR_CODE_3());
            }
        }

        // With an empty source list the book is returned with no headers and no details.
        return book;
    }

    /**
     * 帳票Headerを返す
     * @param bean ヘッダ出力用Bean
     * @param envMstBean ENV_MST
     * @param keyCurrency KeyCurrency
     * @param condition 条件
     * @param cmpMstBean CMP_MST
     * @param faControll 固定資産システム制御テーブル
     * @return header
     */
    private FA0130AnnualDepreciationReportHeader getHeader(FaAnnualDepreciation bean,
            ENV_MST envMstBean,
            CUR_MST keyCurrency,
            FaAnnualDepreciationSearchCondition condition,
            CMP_MST cmpMstBean,
            FaControll faControll) {

        // ヘッダ情報を作成
        FA0130AnnualDepreciationReportHeader header = new FA0130AnnualDepreciationReportHeader();
        // タイトル
        header.setTitle("年 間 償 却 予 定 表");
        // 会社名
        header.setKaiName(Util.avoidNull(envMstBean.getKAI_NAME()));
        // 伝票日付
        header.setDenDate("( 対象年度：" + DateUtil.toYString(condition.getDenDate()) + " )");
        // 出力単位
        header.setOuputUnit(condition.getOutputTypeChar());
        // 簿番
        header.setBookNo(Integer.toString(bean.getBOOK_NO()) + " " + Util.avoidNull(bean.getBOOK_NAME()));
        // 集計キー1
        if (condition.getKnrKbn1() != 0) {
            // Caption, code and name are set only when this key kind is non-zero; otherwise they
            // stay null in the header.
            header.setKnr1Caption(getknrKbnChar(condition.getKnrKbn1(), cmpMstBean, faControll));
            header.setKnr1Code(Util.avoidNull(bean.getKNR_CODE_1()));
            header.setKnr1Name(Util.avoidNull(bean.getKNR_NAME_1()));
        }
        // 集計キー2
        if (condition.getKnrKbn2() != 0) {
            header.setKnr2Caption(getknrKbnChar(condition.getKnrKbn2(), cmpMstBean, faControll));
            header.setKnr2Code(Util.avoidNull(bean.getKNR_CODE_2()));
            header.setKnr2Name(Util.avoidNull(bean.getKNR_NAME_2()));
        }
        // 集計キー3
        if (condition.getKnrKbn3() != 0) {
            header.setKnr3Caption(getknrKbnChar(condition.getKnrKbn3(), cmpMstBean, faControll));
            header.setKnr3Code(Util.avoidNull(bean.getKNR_CODE_3()));
            header.setKnr3Name(Util.avoidNull(bean.getKNR_NAME_3()));
        }
        // 基軸通貨記号
        header.setKeyCurrency(keyCurrency.getCUR_CODE());
        // 期首
        header.setKisyu(cmpMstBean.getCMP_KISYU());

        // Each header repeats the company-wide fields and carries the key codes and names of the
        // row that opened it.
        return header;
    }

    /**
     * 各行にセットするデータを返す
     * @param bean bean
     * @param condition 条件
     * @param keyCurrency keyCurrency
     * @param cmpMstBean cmpMstBean
     * @param faControll faControll
     * @return detail
     * @throws Exception
     */
    private FA0130AnnualDepreciationReportDetail getDetail(FaAnnualDepreciation bean,
            FaAnnualDepreciationSearchCondition condition,
            CUR_MST keyCurrency,
            CMP_MST cmpMstBean,
            FaControll faControll) throws Exception {
        // 小数点以下桁数
        int decKeta = keyCurrency.getDEC_KETA();

        // 明細Bean
        FA0130AnnualDepreciationReportDetail detail = new FA0130AnnualDepreciationReportDetail();

        // 行区分
        if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
            // Any row type other than the detail type is treated as a sum line.
            detail.setRowType(FA0130AnnualDepreciationReportDetail.RowType.detail);
        } else {
            detail.setRowType(FA0130AnnualDepreciationReportDetail.RowType.sum);
        }

        // 行区分に応じた項目をセット
        if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_DETAIL) {
            // 明細単位出力の場合
            if (condition.getOutputType() == FaAnnualDepreciationSearchCondition.YearDepr_DETAIL) {
                // 固定資産
                detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));
                // Asset fields are filled only in the per-asset layout; asset-kind fields stay
                // unset here.
                detail.setAssetSubNo(Util.avoidNull(bean.getASSET_SUB_NO()));
                detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));
                detail.setAcqDate(DateUtil.toYMDString(bean.getSYUTOKU_DATE()));
                // When the estimated life is null, the life column stays unset.
                if (bean.getESTIMATED_LIFE() != null) {
                    detail.setEstimatedLife(bean.getESTIMATED_LIFE().toString());
                    // The unit suffix depends on the method: a lease method gives months (60
                    // becomes "60月") and any other method gives years (5 becomes "5年").
                    if (bean.getDEPR_METHOD() == FaConst.DEPR_METHOD_LEASE) {
                        // 月
                        detail.setEstimatedLife(detail.getEstimatedLife() + "月");
                    } else {
                        // 年
                        detail.setEstimatedLife(detail.getEstimatedLife() + "年");
                    }
                }
                detail.setDeprMethod(FaConst.getDeprMethodName(bean.getDEPR_METHOD()));
                // The depreciation rate is set only when present; otherwise that column stays
                // unset.
                if (bean.getDEPR_RATE() != null) {
                    detail.setDeprRate(bean.getDEPR_RATE().toString());
                }
                detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));
                detail.setTransactKbn(FaConst.getTradeName(bean.getTRANSACT_KBN()));
            } else {
                // 資産種類単位出力の場合
                // 資産種類
                detail.setAssetKindCode(Util.avoidNull(bean.getASSETKIND_CODE()));
                // In the asset-kind layout only the kind code and name are set, so the asset
                // number, dates and method remain unset.
                detail.setAssetKindName(Util.avoidNull(bean.getASSETKIND_NAME()));
            }
        } else {
            // Stays empty when the row type matches none of the three sum types, giving the name "
            // * 計 * ".
            String knrKbnChar = "";
            // The sum level picks the matching key kind from the condition; for example, a key-1
            // sum row whose key kind is the asset-kind constant is named " * 資産種類計 * ".
            if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_KNR1_SUM) {
                // 集計キー1の集計行の場合
                knrKbnChar = getknrKbnChar(condition.getKnrKbn1(), cmpMstBean, faControll);
            } else if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_KNR2_SUM) {
                // 集計キー2の集計行の場合
                knrKbnChar = getknrKbnChar(condition.getKnrKbn2(), cmpMstBean, faControll);
            } else if (bean.getROW_TYPE() == FaAnnualDepreciation.ROW_TYPE_KNR3_SUM) {
                // 集計キー3の集計行の場合
                knrKbnChar = getknrKbnChar(condition.getKnrKbn3(), cmpMstBean, faControll);
            }
            // 固定資産名「 * 集計キー名計 * 」
            detail.setAssetName(" * " + knrKbnChar + "計" + " * ");
        }

        // 各償却額
        detail.setDeprCost1(formatNumber(bean.getDEPR_COST_1(), decKeta));
        // All twelve monthly amounts, the year total and the ending book value go through
        // formatNumber with the currency's decimal digits, so null amounts print as a formatted
        // zero.
        detail.setDeprCost2(formatNumber(bean.getDEPR_COST_2(), decKeta));
        detail.setDeprCost3(formatNumber(bean.getDEPR_COST_3(), decKeta));
        detail.setDeprCost4(formatNumber(bean.getDEPR_COST_4(), decKeta));
        detail.setDeprCost5(formatNumber(bean.getDEPR_COST_5(), decKeta));
        detail.setDeprCost6(formatNumber(bean.getDEPR_COST_6(), decKeta));
        detail.setDeprCost7(formatNumber(bean.getDEPR_COST_7(), decKeta));
        detail.setDeprCost8(formatNumber(bean.getDEPR_COST_8(), decKeta));
        detail.setDeprCost9(formatNumber(bean.getDEPR_COST_9(), decKeta));
        detail.setDeprCost10(formatNumber(bean.getDEPR_COST_10(), decKeta));
        detail.setDeprCost11(formatNumber(bean.getDEPR_COST_11(), decKeta));
        detail.setDeprCost12(formatNumber(bean.getDEPR_COST_12(), decKeta));
        detail.setYearDeprCost(formatNumber(bean.getYEAR_DEPR_COST(), decKeta));
        detail.setEndBokaCost(formatNumber(bean.getEND_BOKA_COST(), decKeta));

        return detail;
    }

    /**
     * formatNumberを行う（NULLの場合は0を表示する）。
     * @param in 入力値
     * @param dec 小数点位置
     * @return 金額データ
     */
    private String formatNumber(BigDecimal in, int dec) {
        // A null amount is replaced by zero rather than passed to the formatter, so blank amounts
        // are never printed.
        if (in == null) {
            return NumberFormatUtil.formatNumber(BigDecimal.ZERO, dec);
        }
        return NumberFormatUtil.formatNumber(in, dec);
    }

    /**
     * 集計キー区分により出力名称を取得する
     * @param knrKbn
     * @param cmpMstBean
     * @param faControll
     * @return str
     */
    private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean, FaControll faControll) {
        // The key kind is matched in order: several kinds map to fixed captions, the account kind
        // takes its caption from the company master, and the three user-defined kinds take theirs
        // from the control record.
        if (knrKbn == FaAnnualDepreciationSearchCondition.KNR_KBN_NONE) {
            return "";
            // 部門
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_BMN == knrKbn) {
            return "管理部門";
            // 勘定科目
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KMK == knrKbn) {
            return cmpMstBean.getCMP_KMK_NAME();
            // 資産種類
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
            return "資産種類";
            // 構造用途
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_CONS == knrKbn) {
            return "構造用途";
            // 細目
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_DET == knrKbn) {
            return "細目";
            // 資産グループ
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
            return "資産グループ";
            // 任意項目1
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR1 == knrKbn) {
            return faControll.getKNR_NAME_1();
            // 任意項目2
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR2 == knrKbn) {
            return faControll.getKNR_NAME_2();
            // 任意項目3
        } else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR3 == knrKbn) {
            return faControll.getKNR_NAME_3();
        }

        // A key kind matching none of the known constants yields null, not an empty string.
        return null;
    }
}
