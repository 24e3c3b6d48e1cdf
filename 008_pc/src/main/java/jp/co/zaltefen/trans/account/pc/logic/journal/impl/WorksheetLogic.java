/*
 * Builds and saves the consolidated worksheet journals between two companies. `setCompanyCode`
 * reads the company master flags, and `getDataList` uses them to pick one of three balance
 * queries. `matchJournalData` then overlays the amounts already posted in each tek code's
 * worksheet journal onto those balance rows, keeping them in separate company-1 and company-2
 * lists. `makeJournal` reads those lists back, rebuilds every journal's details from the non-zero
 * amounts, registers the journals and checks the debit/credit totals. `getDataList` and
 * `makeJournal` both index amounts by position in `getTekList`, so that master list must keep the
 * same order between the two calls.
 */
package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.pc.common.logic.PCInformationLogic;
import jp.co.zaltefen.trans.account.pc.dao.PC_TEK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.BalanceCheck;
import jp.co.zaltefen.trans.account.pc.entity.ConnectionBalance;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL;
import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;
import jp.co.zaltefen.trans.account.pc.entity.WorksheetData;
import jp.co.zaltefen.trans.account.pc.logic.journal.PCJournalDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;

/**
 * 連結仕訳ワークシートデータ登録Logic
 */
public class WorksheetLogic extends JournalLogic {

	/** 補助科目採用区分 */
	private boolean isUseSubItem;

	/** 内訳採用区分 */
	private boolean isUseBreakDownItem;

	/**
	 * コンストラクタ
	 * 
	 * @param container DIコンテナ
	 */
	public WorksheetLogic(S2Container container) {
		super(container);
	}

	@Override
	public void setCompanyCode(String compCode) {
		super.setCompanyCode(compCode);

		// The company master row supplies the two adoption flags; if it is missing, a runtime
		// exception is raised, so no flags are ever left unset for the queries below.
		PCInformationLogic logic = (PCInformationLogic) container.getComponent(PCInformationLogic.class);
		logic.setCompanyCode(compCode);
		PC_CMP_MST bean = logic.getPCCompany();
		if (bean == null) {
			throw new TRuntimeException("W00084", new Object[] { "C02655" });
		}

		isUseSubItem = BooleanUtil.toBoolean(bean.getCMP_HKM_KBN());
		isUseBreakDownItem = BooleanUtil.toBoolean(bean.getCMP_UKM_KBN());
	}

	@Override
	protected String getLockNumber(String comp1, String comp2) {
		return manager.getLockNumberForWorksheet(comp1, comp2);
	}

	@Override
	public List getDataList(PCJournalDto dto) throws TException {
		Date date = dto.getDate();
		// Fiscal year and month are derived from the slip date under the current company's
		// calendar, not from the date's calendar fields.
		int year = BizUtil.getFiscalYear(date, compCode);
		int month = BizUtil.getFiscalMonth(date, compCode);
		String comp1 = dto.getCompCode1();
		String comp2 = dto.getCompCode2();

		List<ConnectionBalance> list;
		// When both flags are true, the breakdown query is chosen, so the breakdown flag takes
		// precedence over the sub-item flag.
		if (isUseBreakDownItem) {
			list = connectionBalanceDao.getWorksheetListWithBdItem(compCode, year, month, comp1, comp2, dto.getItemType());
		} else if (isUseSubItem) {
			list = connectionBalanceDao.getWorksheetListWithSubItem(compCode, year, month, comp1, comp2, dto.getItemType());
		} else {
			list = connectionBalanceDao.getWorksheetList(compCode, year, month, comp1, comp2, dto.getItemType());
		}

		return matchJournalData(dto, list);
	}

	/**
	 * 連結仕訳データを連結恒常財務データに追加する
	 * 
	 * @param dto
	 * @param list
	 * @return ワークシートデータのリスト
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	private List matchJournalData(PCJournalDto dto, List<ConnectionBalance> list) throws TException {
		Date date = dto.getDate();
		String comp1 = dto.getCompCode1();
		String comp2 = dto.getCompCode2();

		List<PC_TEK_MST> pcTekMstList = getTekList();

		// `tekList` and `tempAmountList` are parallel to `pcTekMstList`. Position i holds the i-th
		// tek code and a zero amount.
		List<String> tekList = new ArrayList<String>(pcTekMstList.size());
		List<BigDecimal> tempAmountList = new ArrayList<BigDecimal>(pcTekMstList.size());
		for (int i = 0; i < pcTekMstList.size(); i++) {
			tempAmountList.add(new BigDecimal(0));
		}

		// 連結仕訳から、Key：科目などの文字列、Value：連結仕訳の摘要コードと会社ごとに分けた合計金額
		Map<String, List<Object[]>> itemAmounts = new TreeMap<String, List<Object[]>>();

		for (PC_TEK_MST tek : pcTekMstList) {
			String tekCode = tek.getTEK_CODE();
			tekList.add(tekCode);
			// When a tek code has no worksheet journal yet, it adds nothing, and every row keeps
			// zero at that position.
			ConsolidatedJournal journal = manager.getWorksheetJournal(date, comp1, comp2, tekCode);

			if (journal == null) {
				continue;
			}

			List<PC_SWK_DTL> journalDetails = journal.getDetails();
			for (PC_SWK_DTL detail : journalDetails) {
				String[] keys = new String[7];
				keys[0] = Util.avoidNull(detail.getSWK_KMK_CODE()); // 科目コード
				keys[1] = Util.avoidNull(detail.getSWK_HKM_CODE()); // 補助科目コード
				keys[2] = Util.avoidNull(detail.getSWK_UKM_CODE()); // 内訳科目コード
				keys[3] = Util.avoidNull(detail.getSWK_TRI_CODE());
				keys[4] = Util.avoidNull(detail.getSWK_KNR_CODE_1());
				keys[5] = Util.avoidNull(detail.getSWK_KNR_CODE_2());
				keys[6] = Util.avoidNull(detail.getSWK_KNR_CODE_3());
				// The key is built from the same seven fields, in the same order, as the
				// balance-row key below. A detail matches a row only when all seven codes agree.
				String key = StringUtil.toDelimitString(keys);

				List<Object[]> tekAndAmounts = itemAmounts.get(key);
				if (tekAndAmounts == null) {
					tekAndAmounts = new LinkedList<Object[]>();
					itemAmounts.put(key, tekAndAmounts);
				}

				Object[] tekAndAmount = new Object[3];
				// 摘要コード
				tekAndAmount[0] = tekCode;
				// 部門コード
				tekAndAmount[1] = detail.getSWK_DEP_CODE();
				// 金額
				BigDecimal kin = detail.getSWK_KIN();
				// 借方は正、貸方は負の金額
				tekAndAmount[2] = detail.getSWK_DC_KBN() == 0 ? kin : kin.negate();

				tekAndAmounts.add(tekAndAmount);
			}
		}

		List<WorksheetData> returnList = new ArrayList<WorksheetData>(list.size());
		for (ConnectionBalance balance : list) {
			WorksheetData data = new WorksheetData();
			data.reflectFromConnectionBalance(balance);

			// 摘要コードリスト、TEMPに作成した金額リストを作成
			data.setTekList(new LinkedList<String>(tekList));
			// Each row gets its own copies of the zero lists, so the `set` calls below change only
			// that row's amounts.
			data.setTek1AmountList(new LinkedList<BigDecimal>(tempAmountList));
			data.setTek2AmountList(new LinkedList<BigDecimal>(tempAmountList));

			// 連結科目、補助科目、内訳科目、取引先コード、管理1、管理2、管理3
			String[] keys = new String[7];
			keys[0] = Util.avoidNull(data.getConsItemCode());
			keys[1] = Util.avoidNull(data.getConsSubItemCode());
			keys[2] = Util.avoidNull(data.getConsBdItemCode());
			keys[3] = Util.avoidNull(data.getCustomerCode());
			keys[4] = Util.avoidNull(data.getSegment1Code());
			keys[5] = Util.avoidNull(data.getSegment2Code());
			keys[6] = Util.avoidNull(data.getSegment3Code());
			String key = StringUtil.toDelimitString(keys);

			// 連結仕訳にある科目の場合
			if (itemAmounts.containsKey(key)) {

				// 摘要コード、部門コード、金額の配列を取得
				List<Object[]> tekAndAmounts = itemAmounts.get(key);
				for (Object[] tekAndAmount : tekAndAmounts) {

					// 摘要コードの位置を取得する
					int index = tekList.indexOf(tekAndAmount[0]);
					// 金額を増加
					String depCode = (String) tekAndAmount[1];
					// A detail whose department code equals company 1 goes to the company-1 list;
					// any other department code, including null, goes to the company-2 list.
					List<BigDecimal> targetList = comp1.equals(depCode) ? data.getTek1AmountList() : data
						.getTek2AmountList();
					// Several details for the same key and tek code are summed. For example, 300
					// and -100 give 200 at that tek position.
					BigDecimal addDec = targetList.get(index).add((BigDecimal) tekAndAmount[2]);
					targetList.set(index, addDec);
				}
			}
			returnList.add(data);
		}

		return returnList;
	}

	@Override
	public void makeJournal(PCJournalDto dto, List dataList) throws TException {
		Date date = dto.getDate();
		String comp1 = dto.getCompCode1();
		String comp2 = dto.getCompCode2();

		BigDecimal zero = new BigDecimal(0);

		// 会社1,会社2の連結仕訳ヘッダを登録する
		List<PC_TEK_MST> pcTekMstList = getTekList();
		// 摘要コード分の連結仕訳を作成する。
		ConsolidatedJournal[] journalList = new ConsolidatedJournal[pcTekMstList.size()];
		for (int i = 0; i < pcTekMstList.size(); i++) {
			PC_TEK_MST tek = pcTekMstList.get(i);

			// 添字をそろえるため、00は入れない
			if (!"00".equals(tek.getTEK_KBN())) {
				String tekCode = tek.getTEK_CODE();

				ConsolidatedJournal journal = manager.getWorksheetJournal(date, comp1, comp2, tekCode);
				if (journal == null) {
					// Creates the journal when none exists yet, so every non-"00" slot holds a
					// journal.
					journal = manager.createWorksheetJournal(date, comp1, comp2, tekCode);
				}

				journal.getHeader().setUSR_ID(userID);
				journal.getHeader().setPRG_ID(programID);
				// Existing details are cleared, so the rows below fully replace the journal's
				// content instead of adding to it.
				journal.removeAllDetails();

				journalList[i] = journal;
			}
		}

		for (Iterator iter = dataList.iterator(); iter.hasNext();) {
			WorksheetData bean = (WorksheetData) iter.next();
			List<BigDecimal> tek1List = bean.getTek1AmountList();
			List<BigDecimal> tek2List = bean.getTek2AmountList();

			// 会社1側、会社2側の仕訳作成
			for (int i = 1; i < journalList.length; i++) {
				ConsolidatedJournal journal = journalList[i];
				BigDecimal dec1 = tek1List.get(i);
				if (dec1.compareTo(zero) != 0) {
					PC_SWK_DTL detail1 = createDetail(journal, bean);
					detail1.setSWK_DEP_CODE(bean.getCompany1Code());
					// The sign decides the side: -200 becomes DC_KBN 1 with amount 200, and 200
					// becomes DC_KBN 0 with 200. Zero amounts make no detail at all.
					detail1.setSWK_DC_KBN(dec1.compareTo(zero) == -1 ? 1 : 0);
					detail1.setSWK_KIN(dec1.abs());

					journal.addDetail(detail1);
				}

				BigDecimal dec2 = tek2List.get(i);
				if (dec2.compareTo(zero) != 0) {
					PC_SWK_DTL detail2 = createDetail(journal, bean);
					// The company-2 side uses company 2's code as the department code, which is
					// how `matchJournalData` tells the two sides apart when reading back.
					detail2.setSWK_DEP_CODE(bean.getCompany2Code());
					detail2.setSWK_DC_KBN(dec2.compareTo(zero) == -1 ? 1 : 0);
					detail2.setSWK_KIN(dec2.abs());

					journal.addDetail(detail2);
				}
			}
		}

		for (int i = 1; i < journalList.length; i++) {
			// Each journal is registered only after all rows are added, and before the balance
			// check below.
			journalList[i].regist();
		}

		// 貸借差額チェック
		balanceCheck(journalList);
	}

	private PC_SWK_DTL createDetail(ConsolidatedJournal journal, WorksheetData bean) {
		PC_SWK_DTL detail = new PC_SWK_DTL();
		// Slip date, number, year and month come from the journal's header, which ties each detail
		// to its journal.
		detail.setKAI_CODE(compCode); // 会社コード
		detail.setSWK_DEN_DATE(journal.getSlipDate()); // 伝票日付
		detail.setSWK_DEN_NO(journal.getSlipNumber()); // 伝票番号
		detail.setSWK_NENDO(journal.getFiscalYear()); // 年度
		detail.setSWK_TUKIDO(journal.getFiscalMonth()); // 月度
		detail.setSWK_KMK_CODE(bean.getConsItemCode()); // 科目
		detail.setSWK_HKM_CODE(bean.getConsSubItemCode()); // 補助科目
		detail.setSWK_UKM_CODE(bean.getConsBdItemCode()); // 内訳科目
		detail.setSWK_CUR_CODE(currencyCode); // 通貨コード
		detail.setSWK_TRI_CODE(bean.getCustomerCode()); // 取引先
		detail.setSWK_KNR_CODE_1(bean.getSegment1Code()); // 管理１
		detail.setSWK_KNR_CODE_2(bean.getSegment2Code()); // 管理２
		detail.setSWK_KNR_CODE_3(bean.getSegment3Code()); // 管理３
		// Update and provisional flags are fixed at 1 for every generated detail.
		detail.setSWK_UPD_KBN(1); // 更新区分
		detail.setSWK_KSN_KBN(1); // 仮伝区分
		detail.setPRG_ID(programID); // プログラムID
		detail.setUSR_ID(userID); // ユーザーコード

		return detail;
	}

	@SuppressWarnings("unchecked")
	private void balanceCheck(ConsolidatedJournal[] journalList) throws TException {
		for (int i = 1; i < journalList.length; i++) {
			ConsolidatedJournal journal = journalList[i];
			// A journal with no details has nothing to total, so it is skipped rather than
			// queried.
			if (journal.getDetails().isEmpty()) {
				continue;
			}
			// Totals are fetched per slip number; any returned row that reports no balance stops
			// the check with W00121.
			List<BalanceCheck> list = balanceCheckDao.getDCTotalAmount(compCode, journal.getSlipNumber());
			for (BalanceCheck bean : list) {
				if (!bean.isBalance()) {
					throw new TException("W00121");
				}
			}
		}
	}

	/**
	 * 会社×エントリのパターンを取得する
	 * 
	 * @return 会社×エントリのリスト
	 * @throws TException
	 */
	private List<PC_TEK_MST> getTekList() throws TException {
		PC_TEK_MSTDao dao = (PC_TEK_MSTDao) container.getComponent(PC_TEK_MSTDao.class);
		List<PC_TEK_MST> pcTekMstList = dao.getPC_TEK_MSTByKaicode(compCode);

		// An empty master list raises an exception, so callers never build zero-length tek lists
		// or journal arrays.
		if (pcTekMstList.isEmpty()) {
			throw new TException("W00084", new Object[] { "C10054", "C00219" });
		}

		return pcTekMstList;
	}
}
