/*
 * Builds and saves the auto-erase journal that links balance rows to one journal held through
 * ConsolidatedJournal. getDataList reads the balances for a fiscal period and company pair, marks
 * as erased each one that matches an existing journal detail, and filters the result by the erased
 * and not-erased flags. makeJournal then takes the edited debit and credit lists, adds a detail
 * for each erased row and removes it for the others, and registers the journal. Both paths find
 * the journal by date, the two company codes and the code from getTekCode, so they act on the same
 * journal.
 */
package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.dao.PC_TEK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.AutomaticErasingData;
import jp.co.zaltefen.trans.account.pc.entity.ConnectionBalance;
import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL;
import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_HDR;
import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;
import jp.co.zaltefen.trans.account.pc.logic.journal.PCJournalDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;

/**
 * 自動消込ロジック
 */
public class AutoEraseLogic extends JournalLogic {

    /**
     * コンストラクタ
     * 
     * @param container コンテナ
     * 
     */
    public AutoEraseLogic(S2Container container) {
        super(container);
    }

    /**
     * Routes the lock-number lookup to the manager's auto-erase variant for the two company codes.
     */
    @Override
    protected String getLockNumber(String comp1, String comp2) {
        return manager.getLockNumberForAutoErase(comp1, comp2);
    }

    /**
     * 自動消込対象仕訳リストを取得する
     * 
     * @param condition 対象伝票抽出条件
     * @return 対象入金残高ヘッダ情報のリスト
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    public List getDataList(PCJournalDto condition) throws TException {

        int dcKbn = condition.getDcKind();
        Date date = condition.getDate();
        // Year and month are fiscal values worked out for the logged-in company, not the calendar
        // month of the chosen date.
        int year = BizUtil.getFiscalYear(date, compCode);
        int month = BizUtil.getFiscalMonth(date, compCode);
        String comp1 = condition.getCompCode1();
        String comp2 = condition.getCompCode2();

        String sort1 = condition.getSort1();
        String sort2 = condition.getSort2();
        String sort3 = condition.getSort3();

        // ソートを前詰じゃない場合、前詰にする
        if (Util.isNullOrEmpty(sort2)) {
            // Empty sort keys are moved forward; for example "A", "", "C" becomes "A", "C", ""
            // before the query runs.
            sort2 = sort3;
            sort3 = "";
        }
        if (Util.isNullOrEmpty(sort1)) {
            sort1 = sort2;
            sort2 = "";
        }

        // 抽出SQL実行
        List<ConnectionBalance> list = connectionBalanceDao.getAutomaticErasingList(compCode,
                dcKbn,
                year,
                month,
                comp1,
                comp2,
                condition.getItemCode(),
                sort1,
                sort2,
                sort3);
        // テーブルに表示するデータを作成
        List<AutomaticErasingData> returnList = makeAutoEraseData(condition, dcKbn == 0 ? 1 : 0, list);

        // 消込済・未消込の絞り込み
        boolean hasEraseFinish = condition.hasEraseFinish();
        boolean hasNotErase = condition.hasNotErase();

        // If neither flag is set, the loop below removes both erased and not-erased rows, so the
        // result is empty.
        if (hasEraseFinish && hasNotErase) {
            // 消込済と未消込どちらもチェックされた場合
            // 一覧に残したまま、登録時削除しない

            return returnList;
        }

        // The loop walks over an array copy so that removing elements from returnList does not
        // shift what is still to be visited.
        AutomaticErasingData[] beans = returnList.toArray(new AutomaticErasingData[returnList.size()]);
        int i = 0;

        while (i < beans.length) {
            if (!hasEraseFinish && beans[i].hasErased()) {

                // 消込済が未チェックの場合、未消込だけ残す
                // 仕訳済みのデータを削除
                returnList.remove(beans[i]);

            } else if (!hasNotErase && !beans[i].hasErased()) {
                // 未消込が未チェックの場合、消込済だけ残す
                // 未消込のデータを削除
                returnList.remove(beans[i]);
            }

            i++;
        }

        return returnList;
    }

    /**
     * データリストを取得する
     * 
     * @param dto 検索条件
     * @param dcKbn 0:貸方、1:借方
     * @param list 残高情報リスト
     * @return データリスト
     * @throws TException 例外
     */
    private List makeAutoEraseData(PCJournalDto dto, int dcKbn, List list) throws TException {

        Date date = dto.getDate();
        String comp1 = dto.getCompCode1();
        String comp2 = dto.getCompCode2();
        // The same description code is used in makeJournal, so the journal read here is the one
        // that will be updated.
        String tekCode = getTekCode();

        // 既存仕訳取得
        ConsolidatedJournal journal = manager.getAutoEraseJournal(date, comp1, comp2, tekCode);

        // 既存仕訳の借方・貸方の詳細リスト
        List journalDetails = (journal == null) ? new ArrayList(0) : journal.getDetails(dcKbn);

        // テーブルに表示するデータリスト
        List returnList = new ArrayList(list.size());
        Iterator itr = list.iterator();

        while (itr.hasNext()) {

            ConnectionBalance nb = (ConnectionBalance) itr.next();

            // テーブルに表示するデータ作成
            AutomaticErasingData data = new AutomaticErasingData();
            data.reflectFromConnectionBalance(nb);

            // 既存仕訳の借方・貸方リストの中に、残高と一致するものを探す
            Iterator itrDtl = journalDetails.iterator();

            while (itrDtl.hasNext()) {

                PC_SWK_DTL detail = (PC_SWK_DTL) itrDtl.next();

                // 一致チェック
                boolean isExist = true;
                // All ten fields must agree; each pair goes through Util.avoidNull on both sides,
                // and the currency is compared with this logic's currency code, not a value taken
                // from the balance.
                isExist &= Util.avoidNull(detail.getSWK_DEP_CODE()).equals(Util.avoidNull(nb.getCompanyCode()));
                isExist &= Util.avoidNull(detail.getSWK_KMK_CODE()).equals(Util.avoidNull(nb.getConsItemCode()));
                isExist &= Util.avoidNull(detail.getSWK_HKM_CODE()).equals(Util.avoidNull(nb.getConsSubItemCode()));
                isExist &= Util.avoidNull(detail.getSWK_UKM_CODE()).equals(Util.avoidNull(nb.getConsBdItemCode()));
                isExist &= Util.avoidNull(detail.getSWK_KNR_CODE_1()).equals(Util.avoidNull(nb.getSegment1Code()));
                isExist &= Util.avoidNull(detail.getSWK_KNR_CODE_2()).equals(Util.avoidNull(nb.getSegment2Code()));
                isExist &= Util.avoidNull(detail.getSWK_KNR_CODE_3()).equals(Util.avoidNull(nb.getSegment3Code()));
                isExist &= Util.avoidNull(detail.getSWK_TRI_CODE()).equals(Util.avoidNull(nb.getCustomerCode()));
                isExist &= Util.avoidNull(detail.getSWK_CUR_CODE()).equals(currencyCode);
                // The amounts are compared with compareTo rather than equals.
                isExist &= detail.getSWK_KIN().compareTo(nb.getBalanceAmount()) == 0;

                // 一致したらテーブル表示するデータに選択設定する
                if (isExist) {
                    data.setErased(true);
                    // Removing the matched detail stops it from marking a second balance; two
                    // identical balances against one detail leave only the first erased. The break
                    // that follows means the iterator is not used again after the list changes.
                    journalDetails.remove(detail);
                    break;
                }
            }

            // テーブルに表示するデータリストに追加
            returnList.add(data);
        }

        return returnList;
    }

    /**
     * 自動消込仕訳を登録する
     * 
     * @param dto 入力パラメータ情報
     * @param debitList 借方自動消込仕訳リスト
     * @param creditList 貸方自動消込仕訳リスト
     * @throws TException
     */
    public void makeJournal(PCJournalDto dto, List debitList, List creditList) throws TException {

        Date date = dto.getDate();
        String comp1 = dto.getCompCode1();
        String comp2 = dto.getCompCode2();
        // Looking up the code can throw a TException before any journal is read or created.
        String tekCode = getTekCode();

        // 既存仕訳
        ConsolidatedJournal journal = manager.getAutoEraseJournal(date, comp1, comp2, tekCode);

        // 新規仕訳
        if (journal == null) {
            // A new journal is created only when none exists for this date, company pair and code;
            // otherwise the existing one is edited.
            journal = manager.createAutoEraseJournal(date, comp1, comp2, tekCode);
        }

        // 伝票ヘッダ編集
        PC_SWK_HDR header = journal.getHeader();
        // Only the user and program IDs on the header are restamped here; any other header field
        // is left as it was.
        header.setUSR_ID(userID);
        header.setPRG_ID(programID);

        // 借方情報をセット
        reflectDetailForJournal(debitList, journal, 1);

        // 貸方情報をセット
        reflectDetailForJournal(creditList, journal, 0);

        // 登録
        journal.regist();
    }

    /**
     * 借方・貸方一覧の中で登録済の項目を詳細に反映する
     * 
     * @param debitList 残高情報リスト
     * @param journal 仕訳情報
     * @param dcKbn 0:貸方、1:借方
     * @throws TException 例外
     */
    private void reflectDetailForJournal(List<AutomaticErasingData> debitList, ConsolidatedJournal journal, int dcKbn)
            throws TException {
        // Fiscal year and month come from the journal's own slip date, not from the date in the
        // request, so new details follow the journal they are added to.
        Date slipDate = journal.getSlipDate();
        String slipNumber = journal.getSlipNumber();
        int fiscalYear = BizUtil.getFiscalYear(slipDate, compCode);
        int fiscalMonth = BizUtil.getFiscalMonth(slipDate, compCode);

        for (AutomaticErasingData bean : debitList) {

            // The erased flag, set in getDataList or by the user's edits, decides whether this
            // row's detail is added or removed.
            boolean isRegist = bean.hasErased();

            // 明細を作成
            PC_SWK_DTL detail = new PC_SWK_DTL();
            detail.setKAI_CODE(compCode);
            detail.setSWK_DEN_DATE(slipDate);
            detail.setSWK_DEN_NO(slipNumber);
            detail.setSWK_NENDO(fiscalYear);
            detail.setSWK_TUKIDO(fiscalMonth);
            detail.setSWK_DC_KBN(dcKbn);
            detail.setSWK_KMK_CODE(bean.getConsItemCode());
            detail.setSWK_HKM_CODE(bean.getConsSubItemCode());
            detail.setSWK_UKM_CODE(bean.getConsBdItemCode());
            detail.setSWK_DEP_CODE(bean.getCompanyCode());
            detail.setSWK_CUR_CODE(currencyCode);
            detail.setSWK_KIN(bean.getBalanceAmount());
            detail.setSWK_TRI_CODE(bean.getCustomerCode());
            detail.setSWK_KNR_CODE_1(bean.getSegment1Code());
            detail.setSWK_KNR_CODE_2(bean.getSegment2Code());
            detail.setSWK_KNR_CODE_3(bean.getSegment3Code());
            detail.setSWK_UPD_KBN(1);
            detail.setSWK_KSN_KBN(1);
            detail.setPRG_ID(programID);
            detail.setUSR_ID(userID);

            if (isRegist) {
                // 登録済項目 => 追加
                journal.addDetail(detail);

            } else {
                // 未登録 => 削除
                journal.removeDetail(detail);
            }
        }
    }

    /**
     * 摘要コードを取得する
     * 
     * @return 摘要コード
     * @throws TException 例外
     */
    private String getTekCode() throws TException {
        PC_TEK_MSTDao dao = (PC_TEK_MSTDao) container.getComponent(PC_TEK_MSTDao.class);
        // The description entry is the one with kind "00" for the logged-in company.
        PC_TEK_MST bean = dao.getPC_TEK_MSTByKaicodeTekkbn(compCode, "00");

        if (bean == null) {
            // Missing master data stops both reading and saving with message W00084 and the two
            // given message IDs.
            throw new TException("W00084", new Object[] { "C10054", "C00219" });
        }

        return bean.getTEK_CODE();
    }
}
