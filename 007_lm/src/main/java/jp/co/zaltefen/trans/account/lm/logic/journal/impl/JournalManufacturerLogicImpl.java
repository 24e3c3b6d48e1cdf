/*
 * Turns a list of loan journal extraction keys into slips, with the slip building itself left to
 * subclasses. journalExtraction clears the lookup caches and sorts the keys in place. It then
 * walks the keys, grouping those that share a company code, borrowing number and capital division.
 * For each group it loads the details through dtlDao and one header through the container's
 * BaseLoanInfoLogic, wraps them in a LoanInfo, and hands the list to the abstract journalConfig.
 * Subclasses can call the cached master lookups, itemInputAdjustment and orderLoanInfoList. The
 * context fields must be set through the setters first, since getSlipType queries with kaiCode.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipDetail;
import jp.co.zaltefen.trans.account.gl.logic.slip.SlipHeader;
import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_DTLDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanHdrDtl;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalExtractionKey;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalManufacturerLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.impl.BaseLoanInfoLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.di.InformationLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.ItemUnionData;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 汎用的な伝票を生成に関するImplクラス<br>
 * 実装クラスは本クラスを継承する
 */
public abstract class JournalManufacturerLogicImpl implements JournalManufacturerLogic {

	/** 融資種類 */
	public static final int TARGET_SLIP_LOAN = 1;
	/** 返済種類 */
	public static final int TARGET_SLIP_REFUND = 2;
	/** 振替種類 */
	public static final int TARGET_SLIP_TRANSFER = 3;
	/** 決済種類 */
	public static final int TARGET_SLIP_SETTLEMENT = 4;

	/**
	 * 内部使用のコンパレータ.<br>
	 * fir と比べて、sec のほうが大きい場合は負の整数、両者が等しい場合は 0、fir のほうが大きい場合は正の整数を返します。
	 */
	protected class OrderByJekComparator implements Comparator<JournalExtractionKey> {
		/**
		 * Orders by company code, then borrowing number, then capital division, then consecutive
		 * number, so keys of one group end up next to each other for journalExtraction. A null
		 * company code or borrowing number throws NullPointerException at the equals calls.
		 */
		@Override
		public int compare(JournalExtractionKey jekFir, JournalExtractionKey jekSec) {

			String o1KaiCode = jekFir.getKaiCode();
			String o2KaiCode = jekSec.getKaiCode();
			String o1BorrowingNo = jekFir.getBorrowingNo();
			String o2BorrowingNo = jekSec.getBorrowingNo();
			int o1CapitalDivsion = jekFir.getCapitalDivsion();
			int o2CapitalDivsion = jekSec.getCapitalDivsion();
			int o1ConsecutiveNum = jekFir.getConsecutiveNum();
			int o2ConsecutiveNum = jekSec.getConsecutiveNum();

			if (!o1KaiCode.equals(o2KaiCode)) {
				return o1KaiCode.compareTo(o2KaiCode);
			}

			if (!o1BorrowingNo.equals(o2BorrowingNo)) {
				return o1BorrowingNo.compareTo(o2BorrowingNo);
			}

			if (o1CapitalDivsion != o2CapitalDivsion) {
				// The numbers are compared as decimal strings, not numerically: divisions 2 and 10
				// give "10".compareTo("2") < 0, so 10 sorts before 2. Grouping still works because
				// equal values stay adjacent.
				return String.valueOf(o1CapitalDivsion).compareTo(String.valueOf(o2CapitalDivsion));
			}

			return String.valueOf(o1ConsecutiveNum).compareTo(String.valueOf(o2ConsecutiveNum));
		}
	}

	/**
	 * 内部使用のコンパレータ.<br>
	 * fir と比べて、sec のほうが大きい場合は負の整数、両者が等しい場合は 0、fir のほうが大きい場合は正の整数を返します。
	 */
	protected class OrderByLoanInfoComparator implements Comparator<LoanHdrDtl> {
		/**
		 * Orders header/detail pairs by the detail's company code, borrowing number, bank date and
		 * capital division; a null value in any of the first three throws NullPointerException.
		 */
		@Override
		public int compare(LoanHdrDtl loanFir, LoanHdrDtl loanSec) {
			String o1KaiCode = loanFir.getPaticulars().getKAI_CODE();
			String o2KaiCode = loanSec.getPaticulars().getKAI_CODE();

			String o1KariNo = loanFir.getPaticulars().getLMD_KARI_NO();
			String o2KariNo = loanSec.getPaticulars().getLMD_KARI_NO();

			Date o1BnkDate = loanFir.getPaticulars().getLMD_BNK_DATE();
			Date o2BnkDate = loanSec.getPaticulars().getLMD_BNK_DATE();

			int o1CapitalKbn = loanFir.getPaticulars().getLMD_CAPITAL_KBN();
			int o2CapitalKbn = loanSec.getPaticulars().getLMD_CAPITAL_KBN();

			if (!o1KaiCode.equals(o2KaiCode)) {
				return o1KaiCode.compareTo(o2KaiCode);
			}

			if (!o1KariNo.equals(o2KariNo)) {
				return o1KariNo.compareTo(o2KariNo);
			}

			if (!o1BnkDate.equals(o2BnkDate)) {
				return o1BnkDate.compareTo(o2BnkDate);
			}

			// As above, the capital division is ordered as a string, so 10 comes before 2.
			return String.valueOf(o1CapitalKbn).compareTo(String.valueOf(o2CapitalKbn));
		}
	}

	/**
	 * Run context supplied through the setters below; all default to an empty string until set.
	 */
	protected String kaiCode = "";
	protected String kaiName = "";
	protected String empCode = "";
	protected String baseCurrencyCode = "";
	protected String usrID = "";
	protected String prgID = "";
	protected String depCode = "";

	/**
	 * Both DAOs are injected through the public setters and are null until then.
	 */
	protected LM_LOAN_DTLDao dtlDao;
	protected DEN_SYU_MSTDao denSyuMstDao;

	/** 決済ステージに設定される値 */
	protected int settlementStage;

	/** 依頼部署コード */
	protected String iraiDepCode = null;

	// MAPマスタ群
	protected Map<String, DEN_SYU_MST> syuMap = new TreeMap<String, DEN_SYU_MST>();

	/**
	 * Keyed by "company<>item<>sub-item<>breakdown" as built in getItemData.
	 */
	protected Map<String, ItemUnionData> itemMap = new TreeMap<String, ItemUnionData>();

	/**
	 * Together with the two maps below, backs getCompanyControl and getCurrency; journalExtraction
	 * clears the maps at the start of each run.
	 */
	protected CMP_MSTDao cmpMstDao;

	protected CUR_MSTDao curMstDoa;

	protected Map<String, CMP_MST> compCntMap = new TreeMap<String, CMP_MST>();

	protected Map<String, CUR_MST> currencyMap = new TreeMap<String, CUR_MST>();

	/**
	 * 伝票種類情報を取得するための公開用Setter<br>
	 * @param denSyuMstDao
	 */
	public void setDEN_SYU_MSTDao(DEN_SYU_MSTDao denSyuMstDao) {
		this.denSyuMstDao = denSyuMstDao;
	}

	/**
	 * 融資入力詳細を取得するための公開用Setter<br>
	 * @param dtlDao
	 */
	public void setLM_LOAN_DTLDao(LM_LOAN_DTLDao dtlDao) {
		this.dtlDao = dtlDao;
	}

	/**
	 * 会社情報を取得するための公開用Setter<br>
	 * @param dao
	 */
	public void setCMP_MSTDao(CMP_MSTDao dao) {
		this.cmpMstDao = dao;
	}

	/**
	 * 通貨情報を取得するための公開用Setter<br>
	 * @param dao
	 */
	public void setCUR_MSTDao(CUR_MSTDao dao) {
		this.curMstDoa = dao;
	}

	/**
	 * 伝票種別情報を伝票種別マスタより取得.
	 * MAPを利用しパフォーマンスを向上する
	 * @param typeNo
	 * @return 伝票種別マスタ情報
	 * @throws TException
	 */
	protected DEN_SYU_MST getSlipType(String typeNo) throws TException {
		// 伝票種別番号のMAPが作成済みか確認
		DEN_SYU_MST mst = syuMap.get(typeNo);

		// On a cache miss the type is read for the instance's kaiCode, so syuMap is keyed by type
		// number alone and is valid only while kaiCode stays the same within a run.
		if (mst == null) {
			// まだない場合、DB問い合わせ
			mst = denSyuMstDao.getOtherSystem(kaiCode, typeNo);

			// A missing type is never cached; it raises TException W01123, carrying C00917 and the
			// requested number.
			if (mst == null) {
				// 指定の情報がない場合、Exceptionに投げ
				throw new TException("W01123", new Object[] { "C00917", typeNo });
			}

			// 取得後MAPに設定
			syuMap.put(typeNo, mst);
		}

		return mst;
	}

	/**
	 * 伝票種別情報を伝票ヘッダー情報に設定<br>
	 * @param header
	 * @param typeNo
	 * @throws TException
	 */
	protected void setDenSyuData(SlipHeader header, String typeNo) throws TException {

		DEN_SYU_MST bean = getSlipType(typeNo);

		// 伝票種別データを伝票ヘッダーに設定
		header.setDEN_SYU(bean.getDEN_SYU_CODE()); // 伝票種類
		// An input division of 0 gives update division 1; any other value gives 3.
		header.setUPD_KBN(Integer.valueOf(bean.getSWK_IN_KBN()) == 0 ? 1 : 3); // 更新区分
		header.setDATA_KBN(Util.avoidNull(bean.getDATA_KBN())); // データ区分

		// 仕訳入力区分が0の場合、承認情報をクリア
		if (Util.avoidNullAsInt(Integer.valueOf(bean.getSWK_IN_KBN())) == 0) {
			header.setSYO_EMP_CODE(""); // 承認者
			header.setSYO_DATE(null); // 承認日
		}
	}

	/**
	 * <br>[機  能]　融資版の仕訳明細を作成する
	 * <br>[解  説]　
	 * <br>[備  考]　
	 *
	 * @param jekArr 融資仕訳抽出キークラスのリスト
	 * @param baseDate 基準日
	 * @param outPutFlg 出力フラグ
	 * @return 伝票クラスのリスト
	 * @throws TException
	 */
	@Override
	public List<Slip> journalExtraction(List<JournalExtractionKey> jekArr, Date baseDate, boolean outPutFlg)
		throws TException {
		// Clearing the caches makes each extraction re-read master data instead of reusing values
		// from an earlier call on this instance.
		syuMap.clear();
		itemMap.clear();
		compCntMap.clear();
		currencyMap.clear();

		// Sorts the caller's list in place, so the caller sees the new order afterwards.
		Collections.sort(jekArr, new OrderByJekComparator());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		BaseLoanInfoLogic hdrLogic = (BaseLoanInfoLogic) container.getComponent("lm-BaseLoanInfoLogic");

		// Key of the group being collected; a change in any of these three values closes the
		// group.
		String kaiCodeT = "";
		String kariNoT = "";
		int capitalKbnT = 0;
		boolean isFirst = true;
		LoanInfo loanInfo = new LoanInfo();
		LM_LOAN_HDR hdr = null;
		List<LM_LOAN_DTL> listDtl = new ArrayList<LM_LOAN_DTL>();
		List<LoanInfo> loanInfoList = new ArrayList<LoanInfo>();
		LM_LOAN_DTL dtl;

		for (JournalExtractionKey singJek : jekArr) {
			if (isFirst) {
				isFirst = false;
				kaiCodeT = singJek.getKaiCode();
				kariNoT = singJek.getBorrowingNo();
				capitalKbnT = singJek.getCapitalDivsion();

				// Each key names one detail row through all four of its parts.
				dtl = dtlDao.findByPrimaryKey(
					singJek.getKaiCode(),
					singJek.getBorrowingNo(),
					singJek.getCapitalDivsion(),
					singJek.getConsecutiveNum());

				// When the detail for a group's first key is missing, hdr stays null until a later
				// key of the group finds its detail. The header is then read from that detail.
				if (Util.isNullOrEmpty(dtl)) {
					hdr = null;
					continue;
				}

				listDtl.add(dtl);
				hdr = hdrLogic.findByPrimaryKey(
					dtl.getKAI_CODE(),
					dtl.getLMD_KARI_NO(),
					dtl.getLMD_CAPITAL_KBN());

			} else {
				// New group. Example: keys (A,001,1,1), (A,001,1,2), (A,002,1,1) become two
				// LoanInfo entries, the first holding two details, because the borrowing number
				// changes at the third key.
				if (!singJek.getKaiCode().equals(kaiCodeT)
					|| !singJek.getBorrowingNo().equals(kariNoT)
					|| singJek.getCapitalDivsion() != capitalKbnT) {

					// A group whose header was never found is dropped, together with any details
					// already collected.
					if (!Util.isNullOrEmpty(hdr)) {
						loanInfo = new LoanInfo();
						loanInfo.setBaseLoan(hdr);
						loanInfo.setPaticulars(listDtl);

						loanInfoList.add(loanInfo);
					}

					// A new list is needed because the finished LoanInfo keeps a reference to the
					// old one.
					listDtl = new ArrayList<LM_LOAN_DTL>();
					kaiCodeT = singJek.getKaiCode();
					kariNoT = singJek.getBorrowingNo();
					capitalKbnT = singJek.getCapitalDivsion();

					dtl = dtlDao.findByPrimaryKey(
						singJek.getKaiCode(),
						singJek.getBorrowingNo(),
						singJek.getCapitalDivsion(),
						singJek.getConsecutiveNum());

					if (Util.isNullOrEmpty(dtl)) {
						hdr = null;
						continue;
					}

					listDtl.add(dtl);
					hdr = hdrLogic.findByPrimaryKey(
						dtl.getKAI_CODE(),
						dtl.getLMD_KARI_NO(),
						dtl.getLMD_CAPITAL_KBN());

				} else {
					// Same group: a missing detail is skipped without resetting the header found
					// so far.
					dtl = dtlDao.findByPrimaryKey(
						singJek.getKaiCode(),
						singJek.getBorrowingNo(),
						singJek.getCapitalDivsion(),
						singJek.getConsecutiveNum());

					if (Util.isNullOrEmpty(dtl)) {
						continue;
					}

					listDtl.add(dtl);
					// Only reached when earlier details of this group were missing, so the header
					// comes from the first detail that exists.
					if (Util.isNullOrEmpty(hdr)) {
						hdr = hdrLogic.findByPrimaryKey(
							dtl.getKAI_CODE(),
							dtl.getLMD_KARI_NO(),
							dtl.getLMD_CAPITAL_KBN());
					}
				}
			}
		}

		// The loop only flushes a group when the next one starts, so the last group is added here.
		if (!Util.isNullOrEmpty(hdr)) {
			loanInfo = new LoanInfo();
			loanInfo.setBaseLoan(hdr);
			loanInfo.setPaticulars(listDtl);

			loanInfoList.add(loanInfo);
		}

		// Returns null, not an empty list, when no group produced a header, which includes an
		// empty key list; journalConfig is then not called.
		if (loanInfoList.size() == 0) {
			return null;
		}

		return journalConfig(loanInfoList, baseDate, outPutFlg);
	}

	/**
	 * <br>[機  能]　融資版の仕訳明細を作成する
	 * <br>[解  説]　
	 * <br>[備  考]　
	 *
	 * @param loanInfoArr 融資仕訳情報クラスのリスト
	 * @param baseDate 基準日
	 * @param outPutFlg 出力フラグ
	 * @return 伝票クラスのリスト
	 * @throws TException
	 */
	protected abstract List<Slip> journalConfig(List<LoanInfo> loanInfoArr, Date baseDate, boolean outPutFlg)
		throws TException;

	/**
	 * <br>[機  能]　入力調整、入力不可のパラメータを取り除く
	 * <br>[解  説]　
	 * <br>[備  考]　
	 *
	 * @param slipArr 伝票クラスのリスト
	 * @return 伝票クラスのリスト
	 */
	protected List<Slip> itemInputAdjustment(List<Slip> slipArr) {
		// Changes each slip's details in place and returns the same list. Per detail, the most
		// specific master present is used: breakdown, then sub-item, then item. A detail with none
		// of the three is left unchanged apart from the closing-date check.
		for (Slip slip : slipArr) {
			List<SlipDetail> list = slip.getDetailRows();

			for (SlipDetail slipDetail : list) {
				// 科目の入力調整情報を取得
				ItemUnionData itemUnionData = getItemData(
					slipDetail.getKAI_CODE(),
					slipDetail.getKMK_CODE(),
					slipDetail.getHKM_CODE(),
					slipDetail.getUKM_CODE());
				// 部門
				if (!Util.isNullOrEmpty(itemUnionData.getUKM_MST())) {
					// Only null fields are filled, so a department or tax code already set, even
					// an empty one, is kept. The department always comes from the item master's
					// fixed department, whichever level supplies the flags.
					if (slipDetail.getDEP_CODE() == null) {
						slipDetail.setDEP_CODE(itemUnionData.getKMK_MST().getKOTEI_DEP_CODE());
					}
					if (slipDetail.getZEI_CODE() == null) {
						slipDetail.setZEI_CODE(itemUnionData.getUKM_MST().getZEI_CODE());
					}

					// A flag of 0 means the field is not entered for this item, so any value
					// already present is removed.
					if (itemUnionData.getUKM_MST().getTRI_CODE_FLG() == 0) {
						// 相手
						slipDetail.setTRI_CODE(null);
					}

					if (itemUnionData.getUKM_MST().getKNR_FLG_1() == 0) {
						// 管理1
						slipDetail.setKNR_CODE_1(null);
					}

					if (itemUnionData.getUKM_MST().getKNR_FLG_2() == 0) {
						// 管理2
						slipDetail.setKNR_CODE_2(null);
					}

					if (itemUnionData.getUKM_MST().getKNR_FLG_3() == 0) {
						// 管理3
						slipDetail.setKNR_CODE_3(null);
					}

					if (itemUnionData.getUKM_MST().getKNR_FLG_4() == 0) {
						// 管理4
						slipDetail.setKNR_CODE_4(null);
					}

					if (itemUnionData.getUKM_MST().getKNR_FLG_5() == 0) {
						// 管理5
						slipDetail.setKNR_CODE_5(null);
					}

					if (itemUnionData.getUKM_MST().getKNR_FLG_6() == 0) {
						// 管理6
						slipDetail.setKNR_CODE_6(null);
					}

					if (itemUnionData.getUKM_MST().getHAS_FLG() == 0) {
						// 発生日
						slipDetail.setHasDate(null);
					}

					if (itemUnionData.getUKM_MST().getEMP_CODE_FLG() == 0) {
						// 社員
						slipDetail.setEMP_CODE(null);
					}
				} else if (!Util.isNullOrEmpty(itemUnionData.getHKM_MST())) {
					// 部門
					if (slipDetail.getDEP_CODE() == null) {
						slipDetail.setDEP_CODE(itemUnionData.getKMK_MST().getKOTEI_DEP_CODE());
					}
					if (slipDetail.getZEI_CODE() == null) {
						slipDetail.setZEI_CODE(itemUnionData.getHKM_MST().getZEI_CODE());
					}

					if (itemUnionData.getHKM_MST().getTRI_CODE_FLG() == 0) {
						// 相手
						slipDetail.setTRI_CODE(null);
					}

					if (itemUnionData.getHKM_MST().getKNR_FLG_1() == 0) {
						// 管理1
						slipDetail.setKNR_CODE_1(null);
					}

					if (itemUnionData.getHKM_MST().getKNR_FLG_2() == 0) {
						// 管理2
						slipDetail.setKNR_CODE_2(null);
					}

					if (itemUnionData.getHKM_MST().getKNR_FLG_3() == 0) {
						// 管理3
						slipDetail.setKNR_CODE_3(null);
					}

					if (itemUnionData.getHKM_MST().getKNR_FLG_4() == 0) {
						// 管理4
						slipDetail.setKNR_CODE_4(null);
					}

					if (itemUnionData.getHKM_MST().getKNR_FLG_5() == 0) {
						// 管理5
						slipDetail.setKNR_CODE_5(null);
					}

					if (itemUnionData.getHKM_MST().getKNR_FLG_6() == 0) {
						// 管理6
						slipDetail.setKNR_CODE_6(null);
					}

					if (itemUnionData.getHKM_MST().getHAS_FLG() == 0) {
						// 発生日
						slipDetail.setHasDate(null);
					}

					if (itemUnionData.getHKM_MST().getEMP_CODE_FLG() == 0) {
						// 社員
						slipDetail.setEMP_CODE(null);
					}
				} else if (!Util.isNullOrEmpty(itemUnionData.getKMK_MST())) {
					// 部門
					if (slipDetail.getDEP_CODE() == null) {
						slipDetail.setDEP_CODE(itemUnionData.getKMK_MST().getKOTEI_DEP_CODE());
					}
					if (slipDetail.getZEI_CODE() == null) {
						slipDetail.setZEI_CODE(itemUnionData.getKMK_MST().getZEI_CODE());
					}

					if (itemUnionData.getKMK_MST().getTRI_CODE_FLG() == 0) {
						// 相手
						slipDetail.setTRI_CODE(null);
					}

					if (itemUnionData.getKMK_MST().getKNR_FLG_1() == 0) {
						// 管理1
						slipDetail.setKNR_CODE_1(null);
					}

					if (itemUnionData.getKMK_MST().getKNR_FLG_2() == 0) {
						// 管理2
						slipDetail.setKNR_CODE_2(null);
					}

					if (itemUnionData.getKMK_MST().getKNR_FLG_3() == 0) {
						// 管理3
						slipDetail.setKNR_CODE_3(null);
					}

					if (itemUnionData.getKMK_MST().getKNR_FLG_4() == 0) {
						// 管理4
						slipDetail.setKNR_CODE_4(null);
					}

					if (itemUnionData.getKMK_MST().getKNR_FLG_5() == 0) {
						// 管理5
						slipDetail.setKNR_CODE_5(null);
					}

					if (itemUnionData.getKMK_MST().getKNR_FLG_6() == 0) {
						// 管理6
						slipDetail.setKNR_CODE_6(null);
					}

					if (itemUnionData.getKMK_MST().getHAS_FLG() == 0) {
						// 発生日
						slipDetail.setHasDate(null);
					}

					if (itemUnionData.getKMK_MST().getEMP_CODE_FLG() == 0) {
						// 社員
						slipDetail.setEMP_CODE(null);
					}
				}

				// 締め日と決算段階を取得する。
				String cuttoffDate = BizUtil.getCloseDate(0, slipDetail.getKAI_CODE());
				int accountStage = BizUtil.getAccountStageDivision(slipDetail.getKAI_CODE());

				// 伝票日付と締め日が一緒の場合
				if (cuttoffDate.equals(DateUtil.toYMDString(slipDetail.getDEN_DATE()))) {
					// 明細部とヘッダー部に決算段階を設定
					slipDetail.getEntity().setSWK_KSN_KBN(accountStage);
					slip.getHeader().setKSN_KBN(accountStage);
				}
			}
		}

		return slipArr;
	}

	/**
	 * <br>[機  能]　科目単位の情報を取得
	 * <br>[解  説]　
	 * <br>[備  考]　
	 *
	 * @param compCode 会社コード
	 * @param kmkCode 科目コード
	 * @param hkmCode 補助コード
	 * @param ukmCode 内訳コード
	 * @return ユニオン情報のエンティティ
	 */
	protected ItemUnionData getItemData(String compCode, String kmkCode, String hkmCode, String ukmCode) {
		// String concatenation turns null parts into "null", e.g. ("01","1000",null,null) gives
		// "01<>1000<>null<>null", so details without sub-items share one entry.
		String key = compCode + "<>" + kmkCode + "<>" + hkmCode + "<>" + ukmCode;

		ItemUnionData data = itemMap.get(key);

		if (data == null) {
			// InformationLogic is fetched from the container on each cache miss rather than
			// injected.
			InformationLogic infoLogic = (InformationLogic) SingletonS2ContainerFactory.getContainer().getComponent(
				"InformationLogic");
			data = infoLogic.getItemUnionData(compCode, kmkCode, hkmCode, ukmCode);
			// The result is stored even if null, but a null entry reads back as a miss, so such
			// keys are looked up again on every call.
			itemMap.put(key, data);
		}

		return data;
	}

	/**
	 * <br>[機  能]　指定通貨情報取得
	 * <br>[解  説]　
	 * <br>[備  考] 指定の会社コードに対応の通貨を取得
	 *
	 * @param compCode 会社コード
	 * @param currencyCode 通貨コード
	 * @return 通貨マスタ情報エンティティ
	 */
	protected CUR_MST getCurrency(String compCode, String currencyCode) {
		// Keyed by company and currency. As in getItemData, a null result is stored but queried
		// again on the next call.
		String key = compCode + "<>" + currencyCode;

		CUR_MST entity = currencyMap.get(key);
		if (entity == null) {
			entity = curMstDoa.getCUR_MST(compCode, currencyCode);
			currencyMap.put(key, entity);
		}

		return entity;
	}

	/**
	 * <br>[機  能]　会社情報取得
	 * <br>[解  説]　
	 * <br>[備  考]　
	 *
	 * @param compCode 会社コード
	 * @return 会社情報
	 */
	protected CMP_MST getCompanyControl(String compCode) {
		// Cached per company code; a null result is looked up again on each call because get
		// cannot tell it from a miss.
		CMP_MST entity = compCntMap.get(compCode);
		if (entity == null) {
			entity = cmpMstDao.getCMP_MST_ByKaicode(compCode);
			compCntMap.put(compCode, entity);
		}
		return entity;
	}

	/**
	 * <br>[機  能]　融資詳細を会社コード、借入番号、期日、資金区分の順で並べます。
	 * <br>[解  説]　
	 * <br>[備  考]　
	 *
	 * @param loanInfoArr 融資仕訳情報クラスのリスト
	 * @return LoanHdrDtlクラスのリスト
	 */
	protected List<LoanHdrDtl> orderLoanInfoList(List<LoanInfo> loanInfoArr) {
		// Flattens each group into one pair per detail; all pairs of a group share the same header
		// object.
		List<LoanHdrDtl> LoanHdrDtlArr = new ArrayList<LoanHdrDtl>();
		LoanHdrDtl loanHdrDtl;

		for (LoanInfo loanInfo : loanInfoArr) {
			for (LM_LOAN_DTL dtl : loanInfo.getPaticulars()) {
				loanHdrDtl = new LoanHdrDtl();
				loanHdrDtl.setBaseLoan(loanInfo.getBaseLoan());
				loanHdrDtl.setPaticulars(dtl);

				LoanHdrDtlArr.add(loanHdrDtl);
			}
		}
		// The resulting order no longer follows the extraction keys; it follows the detail's bank
		// date within each borrowing number.
		Collections.sort(LoanHdrDtlArr, new OrderByLoanInfoComparator());

		return LoanHdrDtlArr;
	}

	/**
	 * The getters and setters below only read and write the run context fields; none of them
	 * checks its value.
	 */
	public String getKaiCode() {
		return this.kaiCode;
	}

	/**
	 * 会社コード
	 * 
	 * @param kaiCode
	 */
	@Override
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	public String getUsrID() {
		return this.usrID;
	}

	/**
	 * ユーザID
	 * 
	 * @param usrID
	 */
	@Override
	public void setUsrID(String usrID) {
		this.usrID = usrID;
	}

	public String getPrgID() {
		return this.prgID;
	}

	/**
	 * プログラムID
	 * 
	 * @param prgID
	 */
	@Override
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	public String getBaseCurrencyCode() {
		return this.baseCurrencyCode;
	}

	/**
	 * 基軸通貨コード
	 * 
	 * @param baseCurrencyCode
	 */
	@Override
	public void setBaseCurrencyCode(String baseCurrencyCode) {
		this.baseCurrencyCode = baseCurrencyCode;
	}

	public String getEmpCode() {
		return this.empCode;
	}

	/**
	 * 社員コード
	 * 
	 * @param empCode
	 */
	@Override
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	public String getKaiName() {
		return this.kaiName;
	}

	/**
	 * 会社名
	 * 
	 * @param kaiName
	 */
	@Override
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	public String getDepCode() {
		return this.depCode;
	}

	/**
	 * 社員所属コード
	 * 
	 * @param depCode
	 */
	@Override
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * 決済ステージ
	 * 
	 * @param settlementStage
	 */
	@Override
	public void setSettlementStage(int settlementStage) {
		// Only a setter exists; the stored value is available to subclasses through the protected
		// field.
		this.settlementStage = settlementStage;
	}

	/**
	 * @param iraiDepCode
	 */
	@Override
	public void setIraiDepCode(String iraiDepCode) {
		// Stored as given; the field is null until this is called.
		this.iraiDepCode = iraiDepCode;
	}
}
