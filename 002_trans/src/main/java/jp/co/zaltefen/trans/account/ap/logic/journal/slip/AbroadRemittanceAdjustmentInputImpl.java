/*
 * Rebuilds the adjustment journal slip for an overseas remittance reconciliation and keeps the
 * adjustment data table in step with it. init and find only read through the two search DAOs;
 * delete removes the journal and then the adjustment rows. confirm runs three steps in fixed
 * order: get or clear the slip number, write a debit/credit pair per screen row while summing
 * amounts, then add an exchange-difference row if needed and write the header. The steps pass
 * values to each other through the shared request map (adjDenNo, denDate, the sums, balanceKin)
 * and through the countGyoNo field, so they must run in this order on one instance. The Journal
 * component is taken from the Seasar singleton container on each use.
 */
package jp.co.zaltefen.trans.account.ap.logic.journal.slip;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_ADJ_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AbroadRemittanceAdjustmentInputSearchObviousDao;
import jp.co.zaltefen.trans.account.ap.dao.AbroadRemittanceAdjustmentInputSearchSlipDao;
import jp.co.zaltefen.trans.account.ap.logic.journal.Journal;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AbroadRemittanceAdjustmentInputImpl implements AbroadRemittanceAdjustmentInput {

	/**
	 * 行番号のカウント用
	 */
	private int countGyoNo;

	/**
	 * 海外消し込み(仕訳調整入力データ連携)用DAO
	 */
	private AP_ADJ_DATDao apadjdatDao;

	/**
	 * 海外消し込み(仕訳調整入力検索未消込用)用DAO
	 */
	private AbroadRemittanceAdjustmentInputSearchObviousDao searchObviousDao;
	/**
	 * 海外消し込み(仕訳調整入力伝票連携用)用DAO
	 */
	private AbroadRemittanceAdjustmentInputSearchSlipDao searchSlipDao;

	/**
	 * 会社マスタ用DAO
	 */
	private CMP_MSTDao cmpmstDao;

	/**
	 * 通貨マスタ用DAO
	 */
	private CUR_MSTDao curmstDao;

	/**
	 * 仕訳科目マスタ用DAO
	 */
	private SWK_KMK_MSTDao swkkmkmstDao;

	/**
	 * ユーザマスタ用DAO
	 */
	private USR_MSTDao usrmstDao;

	/**
	 * Setters for container injection; each DAO is used without a null check, so a method whose
	 * DAO was never set throws NullPointerException.
	 */
	public void setUsrmstDao(USR_MSTDao usrmstDao) {
		this.usrmstDao = usrmstDao;
	}

	public void setApadjdatDao(AP_ADJ_DATDao apadjdatDao) {
		this.apadjdatDao = apadjdatDao;
	}

	public void setCmpmstDao(CMP_MSTDao cmpmstDao) {
		this.cmpmstDao = cmpmstDao;
	}

	public void setCurmstDao(CUR_MSTDao curmstDao) {
		this.curmstDao = curmstDao;
	}

	public void setSearchObviousDao(
			AbroadRemittanceAdjustmentInputSearchObviousDao searchObviousDao) {
		this.searchObviousDao = searchObviousDao;
	}

	public void setSearchSlipDao(
			AbroadRemittanceAdjustmentInputSearchSlipDao searchSlipDao) {
		this.searchSlipDao = searchSlipDao;
	}

	public void setSwkkmkmstDao(SWK_KMK_MSTDao swkkmkmstDao) {
		this.swkkmkmstDao = swkkmkmstDao;
	}

	@Override
	public List<Object> init(Map<String, String> map) {

		// Only the company code is read from the map; any other search keys are ignored.
		return searchSlipDao.getSearchDaoBySlip(map.get("kaiCode"));
	}

	@Override
	public List<Object> find(Map<String, String> map) throws ParseException {
		// denDate must parse with DateUtil.toYMDDate, otherwise ParseException reaches the caller
		// before any query runs.
		return searchObviousDao.getSearchByObvious(map
				.get("kaiCode"), DateUtil.toYMDDate(map
				.get("denDate")), map
				.get("adjSihaDenNo"));
	}

	/**
	 * The journal is removed first, then the adjustment rows keyed by company code and payment
	 * slip number; with kubun "del" the screen denDate is used as given, with no close-date shift.
	 */
	@Override
	public void delete(Map<String, String> map) throws TException,
			ParseException {
		// 仕訳調整入力データ連携、仕訳明細テーブル、伝票マスタテーブル削除
		deleteJournal(map, "del");
		// 仕訳調整入力データテーブル削除
		apadjdatDao.delete(map.get("kaiCode"), map
				.get("adjSihaDenNo"));
	}

	@Override
	public Map<String, String> confirm(Map<String, String> map)
			throws TException, ParseException {

		// Saved up front because deleteJournal overwrites map denDate with the close-date string;
		// updateApadjdatData and updateSwk put this value back.
		String denDate = map.get("denDate");
		// 仕訳調整伝票番号が空の場合は採番、それ以外は既存データ削除
		adjDenNoIsNull(map);
		// 仕訳調整入力データ連携データ更新画面明細の数が仕訳明細テーブルデータ生成
		SWK_DTL swkEntity = updateApadjdatData(map, denDate);

		// 他の伝票によって、伝票マスタテーブルデータ更新
		updateSwk(map, swkEntity, denDate);
		// The same map object is returned, now holding the assigned adjDenNo, the four sums,
		// balanceKin and the last processed row's values.
		return map;
	}

	/**
	 * 仕訳調整伝票番号が空の場合、伝票番号を採番
	 * 仕訳調整伝票番号がある場合、仕訳データテーブル、仕訳明細テーブルのデータ削除
	 * 
	 * @param map
	 * @throws TException
	 * @throws ParseException
	 */
	protected void adjDenNoIsNull(Map<String, String> map) throws TException,
			ParseException {
		// Only an empty string means a new slip; a missing key gives null, which is not equal to
		// "", so it takes the delete branch.
		if ("".equals(map.get("adjDenNo"))) {
			// 仕訳調整伝票番号採番
			String slipNo = BizUtil.getSlipNo(map.get("kaiCode"), map
					.get("usrID"), getUsrMstInfo(map).getDEP_CODE(),
					"AP", map.get("denDate"), 1);
			// 取得した伝票番号を設定する
			map.remove("adjDenNo");
			// Every detail row, the header and the adjustment table update read this number from
			// the map, so it must be set before updateApadjdatData.
			map.put("adjDenNo", slipNo);
		} else {
			// 仕訳データテーブル、仕訳明細テーブルのデータ削除
			deleteJournal(map, "insert");
		}
	}

	/**
	 * 更新仕訳調整入力データ連携、データ生成
	 * 
	 * @param map
	 * @param denDate
	 * @return SWK_DTL
	 * @throws ParseException
	 * @throws TException
	 */
	private SWK_DTL updateApadjdatData(Map<String, String> map, String denDate)
			throws ParseException, TException {
		// 行番号のカウント用
		countGyoNo = 0;

		// Screen rows arrive as parallel comma-separated lists indexed by gyoNo, so each list
		// needs at least as many entries as gyoNo or the loop throws
		// ArrayIndexOutOfBoundsException; split drops trailing empty strings, so "1000," counts as
		// one entry.
		String[] gyoNo = map.get("gyoNo").split(",");
		String[] plnCurCode = map.get("plnCurCode").split(",");
		String[] plnInKin = map.get("plnInKin").split(",");
		String[] plnKin = map.get("plnKin").split(",");
		String[] actCurCode = map.get("actCurCode").split(",");
		String[] actRate = map.get("actRate").split(",");
		String[] actInkin = map.get("actInkin").split(",");
		String[] actKin = map.get("actKin").split(",");
		S2Container container = SingletonS2ContainerFactory.getContainer();
		Journal insertJournal = (Journal) container.getComponent(Journal.class);
		BigDecimal sumPlnKin = BigDecimal.ZERO;
		BigDecimal sumActKin = BigDecimal.ZERO;
		BigDecimal sumInPlnKin = BigDecimal.ZERO;
		BigDecimal sumInActKin = BigDecimal.ZERO;
		SWK_DTL swkEntity = null;
		Map<String, Object> dtoMap = new HashMap<String, Object>();
		// Each pass overwrites the list keys in the map with this row's single values, because
		// Journal.find and setSwkEntity read scalars from the map; the local arrays keep the full
		// lists.
		for (int i = 0; i < gyoNo.length; i++) {
			map.put("gyoNo", gyoNo[i]);
			map.put("actCurCode", actCurCode[i]);
			map.put("actRate", actRate[i]);
			map.put("actInkin", actInkin[i]);
			map.put("actKin", actKin[i]);
			swkEntity = null;
			// Restores the screen date that deleteJournal may have replaced, so the lookup and
			// getCloseDate work from the original slip date.
			map.put("denDate", denDate);

			// 検索条件の確定
			List<Object> journalList = insertJournal.find(
					"swkdtlOperation", map);
			// 仕訳明細テーブルのデータを取得
			swkEntity = (SWK_DTL) journalList.get(0);
			// 借方行は取得した行を記帳した通貨と金額で戻す(AP0161 は AP0421 の実額で記帳する)
			plnInKin[i] = String.valueOf(swkEntity.getSWK_IN_KIN());
			// The screen's planned amounts are replaced by the amounts booked on the existing
			// detail row, so the debit line reverses exactly what was recorded.
			plnKin[i] = String.valueOf(swkEntity.getSWK_KIN());
			map.put("plnCurCode", swkEntity.getSWK_CUR_CODE());
			map.put("plnInKin", plnInKin[i]);
			map.put("plnKin", plnKin[i]);

			// 借方行と貸方行の生成
			dtoMap.put("dto", setSwkEntity("debit", map, swkEntity));
			// setSwkEntity mutates and returns swkEntity itself, so this insert must read the DTO
			// before the credit call changes it; the debit call flips SWK_DC_KBN, the credit call
			// flips it back, e.g. stored 1 becomes 0 for debit and 1 again for credit.
			insertJournal.insertSwk(dtoMap);
			dtoMap.put("dto", setSwkEntity("credit", map, swkEntity));
			insertJournal.insertSwk(dtoMap);
			// The check sees the restored original side. For side 1 with plnKin 1000 and actKin
			// 980, sumPlnKin gets 1000 and sumActKin 980; for any other side the roles swap,
			// giving 980 and 1000.
			if ("1".equals(String.valueOf(Util
					.avoidNull(swkEntity.getSWK_DC_KBN())))) {
				sumPlnKin = sumPlnKin.add(new BigDecimal(plnKin[i]));
				sumActKin = sumActKin.add(new BigDecimal(actKin[i]));
				sumInPlnKin = sumInPlnKin.add(new BigDecimal(plnInKin[i]));
				sumInActKin = sumInActKin.add(new BigDecimal(actInkin[i]));
			} else {
				sumPlnKin = sumPlnKin.add(new BigDecimal(actKin[i]));
				sumActKin = sumActKin.add(new BigDecimal(plnKin[i]));
				sumInPlnKin = sumInPlnKin.add(new BigDecimal(actInkin[i]));
				sumInActKin = sumInActKin.add(new BigDecimal(plnInKin[i]));
			}

			// 連携データの更新
			apadjdatDao.update(actCurCode[i], new BigDecimal(actRate[i]),
					new BigDecimal(actInkin[i]), new BigDecimal(actKin[i]),
					new BigDecimal(actKin[i]), map.get("adjDenNo"),
					Util.getCurrentDate(), map.get("prgID"), map
							.get("usrID"), map
							.get("kaiCode"), map
							.get("adjSihaDenNo"), gyoNo[i],
					DateUtil.toYMDDate(denDate));
		}
		// Stored as strings so updateSwk and setSwkHdrEntity can read the totals back from the
		// map.
		map.put("sumPlnKin", String.valueOf(sumPlnKin));
		map.put("sumActKin", String.valueOf(sumActKin));
		map.put("sumInPlnKin", String.valueOf(sumInPlnKin));
		map.put("sumInActKin", String.valueOf(sumInActKin));

		// Returns the last row's entity, already mutated by the credit call; updateSwk reuses it
		// as the template for the exchange-difference row.
		return swkEntity;
	}

	/**
	 * 為替差額行と仕訳データの生成
	 * 
	 * @param map
	 * @param swkEntity
	 * @param denDate
	 * @throws ParseException
	 * @throws TException
	 */
	private void updateSwk(Map<String, String> map, SWK_DTL swkEntity,
			String denDate) throws ParseException, TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		Journal insertJournal = (Journal) container.getComponent(Journal.class);
		Map<String, Object> dtoMap = new HashMap<String, Object>();
		// Puts the original slip date back, since deleteJournal may have replaced it, before the
		// header lookup.
		map.put("denDate", denDate);

		// 検索条件の確定
		List<Object> list = insertJournal
				.find("glswkhdrOperation", map);
		// Only the first header row is used; an empty result throws IndexOutOfBoundsException.
		GL_SWK_HDR swkHdrEntity = (GL_SWK_HDR) list.get(0);

		// 予定原資と実際原資の差額
		BigDecimal sumPlnKin = new BigDecimal(map.get("sumPlnKin"));
		BigDecimal sumActKin = new BigDecimal(map.get("sumActKin"));
		// A positive balance means planned exceeds actual, e.g. 3000 - 2950 = 50; a negative value
		// means the reverse.
		BigDecimal balanceKin = sumPlnKin.subtract(sumActKin);
		map.put("balanceKin", String.valueOf(balanceKin));
		// 差額がある場合は為替差額行を生成
		if (BigDecimal.ZERO.compareTo(balanceKin) != 0) {
			// The header's description becomes the line description of the difference row.
			map.put("swkTek", swkHdrEntity.getSWK_TEK());
			dtoMap.put("dto", setSwkEntity("forex", map, swkEntity));
			// Only written when the balance is nonzero, so countGyoNo reaches 3 here only when the
			// screen had exactly one row.
			insertJournal.insertSwk(dtoMap);
		}

		// 仕訳データ生成
		dtoMap.put("dto", setSwkHdrEntity(map, swkHdrEntity));
		// The header is written on every confirm, after all detail rows.
		insertJournal.insertSwkHdr(dtoMap);
	}

	/**
	 * 仕訳データテーブル、仕訳明細テーブル削除
	 * 
	 * @param map
	 * @param kubun
	 * @throws TException
	 * @throws ParseException
	 */
	private void deleteJournal(Map<String, String> map, String kubun)
			throws TException, ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		Journal deleteJournal = (Journal) container.getComponent(Journal.class);
		// For rewrites, the map's denDate is replaced with the close date as a string, matching
		// the date setSwkEntity and setSwkHdrEntity wrote; the change stays in the caller's map.
		if ("insert".equals(kubun)) {
			map.put("denDate", DateUtil
					.toYMDHMSString(getCloseDate(map)));
		}
		// Header and detail rows are removed with the same map keys: company, slip number and
		// date.
		deleteJournal.deleteSwkHdr(map);
		deleteJournal.deleteSwk(map);
	}

	/**
	 * 仕訳明細データ集める
	 * 
	 * @param kubun
	 * @param map
	 * @param dto
	 * @return 仕訳明細EntityObject
	 * @throws ParseException
	 */
	private SWK_DTL setSwkEntity(String kubun, Map<String, String> map,
			SWK_DTL dto) throws ParseException {

		// 会社コード
		dto.setKAI_CODE(map.get("kaiCode"));
		// 仕訳日付
		Date closeDate = getCloseDate(map);
		// The posting date comes from getCloseDate, so a slip dated before the stage close date is
		// booked on the close date.
		dto.setSWK_DEN_DATE(closeDate);
		// 伝票番号
		dto.setSWK_DEN_NO(map.get("adjDenNo"));
		// 仕訳行番号
		dto.setSWK_GYO_NO(++countGyoNo);
		// 会計年度
		dto.setSWK_NENDO(BizUtil.getFiscalYear(closeDate, map
				.get("kaiCode")));
		// 会計月度
		dto.setSWK_TUKIDO(BizUtil.getFiscalMonth(DateUtil
				.toYMDHMSString(closeDate), map.get("kaiCode")));
		// 整理番号
		dto.setSWK_SEI_NO(null);

		// 貸借区分
		if ("debit".equals(kubun)) {
			// Debit and credit both invert the side already on the DTO; because the same object
			// passes through both calls, the pair ends on opposite sides.
			dto.setSWK_DC_KBN(dto.getSWK_DC_KBN() == 0 ? 1 : 0);
		} else if ("credit".equals(kubun)) {
			dto.setSWK_DC_KBN(dto.getSWK_DC_KBN() == 0 ? 1 : 0);
		} else if ("forex".equals(kubun)) {
			// The difference row goes on side 1 when balanceKin is positive and side 0 when it is
			// zero or negative, e.g. 50 gives 1 and -50 gives 0.
			int sWKDCKBN = BigDecimal.ZERO.compareTo(new BigDecimal(map
					.get("balanceKin"))) < 0 ? 1 : 0;
			dto.setSWK_DC_KBN(sWKDCKBN);
		}

		// 自動仕訳科目
		if ("forex".equals(kubun) && countGyoNo == 3) {
			dto.setSWK_AT_KMK_CODE(dto.getSWK_KMK_CODE());
			dto.setSWK_AT_HKM_CODE(dto.getSWK_HKM_CODE());
			dto.setSWK_AT_UKM_CODE(dto.getSWK_UKM_CODE());
			dto.setSWK_AT_DEP_CODE(dto.getSWK_DEP_CODE());
		}
		if ("forex".equals(kubun)) {
			// Same side rule as above; getSwkKmkMstData adds 4, so the journal account master is
			// queried with 5 for a positive balance and 4 otherwise.
			int dCKBN = BigDecimal.ZERO.compareTo(new BigDecimal(map
					.get("balanceKin"))) < 0 ? 1 : 0;
			// SWK_KMK_MSTテーブル情報取得
			SWK_KMK_MST swkKmkMstEntity = getSwkKmkMstData(map
					.get("kaiCode"), dCKBN);
			// 科目コード
			dto.setSWK_KMK_CODE(swkKmkMstEntity.getKMK_CODE());
			// 補助科目コード
			dto.setSWK_HKM_CODE(swkKmkMstEntity.getHKM_CODE());
			// 内訳科目コード
			dto.setSWK_UKM_CODE(swkKmkMstEntity.getUKM_CODE());
			// 部門コード
			dto.setSWK_DEP_CODE(swkKmkMstEntity.getDEP_CODE());
		}
		// 課税区分
		dto.setSWK_ZEI_KBN(2);

		// 金額
		if ("debit".equals(kubun)) {
			// Debit uses the booked base amount, credit uses the screen's actual amount, and the
			// difference row uses the absolute balance.
			dto.setSWK_KIN(new BigDecimal(map.get("plnKin")));
		} else if ("credit".equals(kubun)) {
			dto.setSWK_KIN(new BigDecimal(map.get("actKin")));
		} else if ("forex".equals(kubun)) {
			// The sign is dropped because the side already carries the direction, e.g. -50 is
			// written as 50 on side 0.
			dto.setSWK_KIN(new BigDecimal(map.get("balanceKin")).abs());
		}

		// 消費税金額、消費税率
		if (!"forex".equals(kubun)) {
			// Reversal lines carry null tax fields; the difference row carries explicit zero tax
			// amount and rate.
			dto.setSWK_ZEI_KIN(null);
			dto.setSWK_ZEI_RATE(null);
		} else {
			dto.setSWK_ZEI_KIN(BigDecimal.ZERO);
			dto.setSWK_ZEI_RATE(new BigDecimal("0"));
		}

		// 消費税計算コード
		dto.setSWK_ZEI_CODE(null);
		// 行摘要コード
		dto.setSWK_GYO_TEK_CODE(null);
		// Only the difference row replaces the line description and clears the trading partner;
		// reversal lines keep those from the source row.
		if ("forex".equals(kubun)) {
			// 行摘要
			dto.setSWK_GYO_TEK(map.get("swkTek"));
			// 取引先コード
			dto.setSWK_TRI_CODE(null);
		}
		// 社員コード
		dto.setSWK_EMP_CODE(null);
		// 管理コード1
		dto.setSWK_KNR_CODE_1(null);
		// 管理コード2
		dto.setSWK_KNR_CODE_2(null);
		// 管理コード3
		dto.setSWK_KNR_CODE_3(null);
		// 管理コード4
		dto.setSWK_KNR_CODE_4(null);
		// 管理コード5
		dto.setSWK_KNR_CODE_5(null);
		// 管理コード6
		dto.setSWK_KNR_CODE_6(null);
		// 工番
		dto.setSWK_HM_1(null);
		// 予備1
		dto.setSWK_HM_2(null);
		// 予備2
		dto.setSWK_HM_3(null);
		// 自動起票
		if (!"forex".equals(kubun)) {
			// Reversal lines are flagged 1 and the difference row 0.
			dto.setSWK_AUTO_KBN(1);
		} else {
			dto.setSWK_AUTO_KBN(0);
		}
		// データ区分
		dto.setSWK_DATA_KBN("27");
		// データ更新区分
		dto.setSWK_UPD_KBN(1);
		// 消込区分
		dto.setSWK_KSN_KBN(0);

		if ("forex".equals(kubun) && countGyoNo == 3) {

		} else {
			// 自動仕訳科目
			dto.setSWK_AT_KMK_CODE(null);
			dto.setSWK_AT_HKM_CODE(null);
			dto.setSWK_AT_UKM_CODE(null);
			dto.setSWK_AT_DEP_CODE(null);
		}

		// 入力日
		dto.setINP_DATE(Util.getCurrentDate());
		// 更新日
		dto.setUPD_DATE(null);
		// プログラムＩＤ
		dto.setPRG_ID(map.get("prgID"));
		// ユーザーID
		dto.setUSR_ID(map.get("usrID"));

		// 外貨通貨
		if ("debit".equals(kubun)) {
			// Debit keeps the booked currency and credit uses the screen's actual currency; the
			// difference row uses the company base currency with the company code as the
			// foreign-currency company.
			dto.setSWK_CUR_CODE(map.get("plnCurCode"));
			// 外貨会社
			dto.setSWK_K_KAI_CODE(null);
		} else if ("credit".equals(kubun)) {
			dto.setSWK_CUR_CODE(map.get("actCurCode"));
			// 外貨会社
			dto.setSWK_K_KAI_CODE(null);
		} else if ("forex".equals(kubun)) {
			// 通貨コード
			dto.setSWK_CUR_CODE(BizUtil.getBaseCurrency(map
					.get("kaiCode")));
			// 外貨会社
			dto.setSWK_K_KAI_CODE(map.get("kaiCode"));
		}

		// 適用レート
		if ("credit".equals(kubun)) {
			// Only credit takes the screen rate and the difference row uses 1; debit keeps
			// whatever rate the source row had.
			dto.setSWK_CUR_RATE(new BigDecimal(map.get("actRate")));
		} else if ("forex".equals(kubun)) {
			dto.setSWK_CUR_RATE(BigDecimal.ONE);
		}

		// 外貨金額
		if ("debit".equals(kubun)) {
			// Foreign-currency amounts follow the same split as the base amounts, with the
			// difference row reusing the absolute balance.
			dto.setSWK_IN_KIN(new BigDecimal(map.get("plnInKin")));

		} else if ("credit".equals(kubun)) {
			dto.setSWK_IN_KIN(new BigDecimal(map.get("actInkin")));

		} else if ("forex".equals(kubun)) {
			dto.setSWK_IN_KIN(new BigDecimal(map.get("balanceKin")).abs());
		}

		// 自動相殺区分
		if (!"forex".equals(kubun)) {
			// Reversal lines get offset and clearing flags of 2; the difference row gets 0 and a
			// zero foreign tax amount.
			dto.setSWK_TUKE_KBN(2);
			// 外貨消費税金額
			dto.setSWK_IN_ZEI_KIN(null);
			// 消込区分
			dto.setSWK_KESI_KBN(2);
		} else {
			dto.setSWK_TUKE_KBN(0);
			// 外貨消費税金額
			dto.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			// 消込区分
			dto.setSWK_KESI_KBN(0);
		}

		// 消込日付
		dto.setSWK_KESI_DATE(null);
		// 消込伝票番号
		dto.setSWK_KESI_DEN_NO(null);
		// 相殺日
		dto.setSWK_SOUSAI_DATE(null);
		// 相殺伝票番号
		dto.setSWK_SOUSAI_DEN_NO(null);
		// 発生日付
		dto.setHAS_DATE(null);
		// 伝票種別コード
		dto.setDEN_SYU_CODE("027");
		// Returns the same object it received, so callers holding swkEntity see every change.
		return dto;
	}

	/**
	 * 仕訳データ集める
	 * 
	 * @param map
	 * @param dto
	 * @return 仕訳EntityObject
	 * @throws ParseException
	 */
	private GL_SWK_HDR setSwkHdrEntity(Map<String, String> map,
			GL_SWK_HDR dto) throws ParseException {

		// 会社コード
		dto.setKAI_CODE(map.get("kaiCode"));
		// 伝票日付
		Date closeDate = getCloseDate(map);
		// The header amount uses the sum on the larger side. Balance 50 from totals 3000 and 2950
		// takes sumPlnKin 3000; totals 2950 and 3000 give a negative balance, so sumActKin 3000 is
		// used.
		dto.setSWK_DEN_DATE(closeDate);
		// 伝票番号
		dto.setSWK_DEN_NO(map.get("adjDenNo"));
		// 整理番号
		dto.setSWK_SEI_NO(null);
		// 科目コード
		dto.setSWK_KMK_CODE(null);
		// 補助科目コード
		dto.setSWK_HKM_CODE(null);
		// 内訳科目
		dto.setSWK_UKM_CODE(null);
		// 部門コード
		dto.setSWK_DEP_CODE(null);
		// 取引先コード
		dto.setSWK_TRI_CODE(null);
		// 社員コード
		dto.setSWK_EMP_CODE(null);
		// 金額
		dto.setSWK_KIN(BigDecimal.ZERO.compareTo(new BigDecimal(map
				.get("balanceKin"))) < 0 ? new BigDecimal(map
				.get("sumPlnKin")).abs() : new BigDecimal(map
				.get("sumActKin")).abs());
		// データ区分
		dto.setSWK_DATA_KBN("27");
		// 起票部門コード
		dto.setSWK_UKE_DEP_CODE(getUsrMstInfo(map).getDEP_CODE());
		// 修正時の元(補助)伝票番号
		dto.setSWK_BEFORE_DEN_NO(null);
		// データ更新区分
		dto.setSWK_UPD_KBN(1);
		// 承認者社員コード
		dto.setSWK_SYO_EMP_CODE(null);
		// 承認日付
		dto.setSWK_SYO_DATE(null);
		// 依頼者社員コード
		dto.setSWK_IRAI_EMP_CODE(getUsrMstInfo(map).getEMP_CODE());
		// 依頼者部門コード
		dto.setSWK_IRAI_DEP_CODE(getUsrMstInfo(map).getDEP_CODE());
		// システム日時取得
		Date sysDate = Util.getCurrentDate();
		// 依頼日時
		dto.setSWK_IRAI_DATE(sysDate);
		// 入金出金区分
		dto.setSWK_SHR_KBN(0);
		// 消込区分
		dto.setSWK_KSN_KBN(0);
		// 入力日
		dto.setINP_DATE(sysDate);
		// 更新日
		dto.setUPD_DATE(null);
		// プログラムＩＤ
		dto.setPRG_ID(map.get("prgID"));
		// ユーザーID
		dto.setUSR_ID(map.get("usrID"));
		// 外貨通貨
		dto.setSWK_CUR_CODE(null);
		// 適用レート
		dto.setSWK_CUR_RATE(null);
		// 外貨金額
		dto.setSWK_IN_KIN(BigDecimal.ZERO.compareTo(new BigDecimal(map
				.get("balanceKin"))) < 0 ? new BigDecimal(map
				.get("sumInPlnKin")) : new BigDecimal(map.get("sumInActKin")));
		// システム区分
		dto.setSWK_SYS_KBN("AP");
		// 伝票種別
		dto.setSWK_DEN_SYU("027");
		// 更新回数
		dto.setSWK_UPD_CNT(Util.isNullOrEmpty(map.get("slipNumberModifyNumber")) ? 0
				: Integer.parseInt(map.get("slipNumberModifyNumber")) + 1);
		// 自動作成区分
		dto.setSWK_TUKE_KBN(0);

		// The foreign-currency total follows the same side choice but without abs; the update
		// count is 0 when slipNumberModifyNumber is empty, otherwise its value plus one, e.g. "2"
		// gives 3.
		return dto;
	}

	/**
	 * Converts inputAmount from the currency in amountCur to the company base currency through
	 * BizUtil, using both currency masters and the company master; the rate is parsed as a double.
	 */
	@Override
	public Map<String, Object> getCurrency(Map<String, String> map) {
		// 会社コードを取得
		String companyCode = map.get("kaiCode");

		// 会社マスタを取得
		CMP_MST cmp = cmpmstDao.getCMP_MST_ByKaicode(companyCode);
		// 基軸通貨コード
		String baseCurrencyCode = BizUtil.getBaseCurrency(companyCode);
		// 基軸通貨マスタ
		CUR_MST bsCur = curmstDao.getCUR_MST(companyCode, baseCurrencyCode);
		// 外貨マスタ
		CUR_MST fgCur = curmstDao.getCUR_MST(companyCode, map
				.get("amountCur"));
		// 本位通貨額
		BigDecimal base = BizUtil.convertToBaseCurrency(new BigDecimal(map
				.get("inputAmount")), Double.parseDouble(map
				.get("rate")), bsCur, fgCur, cmp);

		// The converted base-currency amount is returned as a string under the key
		// "japaneseCurrency".
		Map<String, Object> mapBase = new HashMap<String, Object>();
		mapBase.put("japaneseCurrency", String.valueOf(base));
		return mapBase;
	}

	/**
	 * SWK_KMK_MSTテーブル情報取得
	 * 
	 * @param kaiCode
	 * @param kbn
	 * @return SWK_KMK_MST EntityObject
	 */
	private SWK_KMK_MST getSwkKmkMstData(String kaiCode, int kbn) {
		// SWK_KMK_MSTテーブル情報取得
		return swkkmkmstDao
				.getSWK_KMK_MSTByKaicodeKmkcnt(kaiCode, kbn + 4);
	}

	/**
	 * ユーザマスタ情報取得
	 * 
	 * @param map
	 * @return USR-MST EntityObject
	 */
	private USR_MST getUsrMstInfo(Map<String, String> map) {
		// Looked up by company code and user ID; callers read department and employee codes from
		// it directly, so a missing user causes NullPointerException.
		return usrmstDao.getUSR_MSTByKaicodeUsrcode(map
				.get("kaiCode"), map.get("usrID"));
	}

	/**
	 * 仕訳日を取得<br>
	 * 伝票日付が会計段階の締め日より前であれば締め日を返す
	 * 
	 * @param map
	 * @return close Date
	 * @throws ParseException
	 */
	private Date getCloseDate(Map<String, String> map) throws ParseException {

		String kaiCode = map.get("kaiCode");
		String closeDate = map.get("denDate");
		// The slip date is compared with the accounting-stage close date; if it is earlier, it is
		// replaced by BizUtil.getCloseDate for the same stage 0 and company.
		if (DateUtil.toYMDDate(closeDate).compareTo(
				DateUtil.toYMDDate(BizUtil.getCloseDateForAccountStage(0,
						kaiCode))) < 0) {
			closeDate = BizUtil.getCloseDate(0, kaiCode);
		}
		return DateUtil.toYMDDate(closeDate);
	}

}
