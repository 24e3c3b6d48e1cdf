/*
 * Backs the payable balance screen through three DAOs set by setter injection: one for searches,
 * one for the initial list, and one for writing the balance master. update sets ZAN_KESAI_KBN to 0
 * on an extraction's rows. paymentReservationUpdate rewrites whole slips in four steps: it checks
 * each edited row against the database, deletes the rows being replaced, merges what remains with
 * the screen rows, and reinserts each slip with row numbers from 1 upward.
 */
package jp.co.zaltefen.trans.account.ap.logic.payablebalance;

import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ap.dao.AP_ZANInitSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_ZANSearchDao;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_ZANDao;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;

/**
 * 買掛残高画面のlogic
 */
public class PayableBalanceLogicImpl implements PayableBalanceLogic {

	/** 買掛残高マスタのDao */
	private AP_ZANSearchDao zansearchdao;

	/** Init時の買掛残高マスタのDao */
	private AP_ZANInitSearchDao zaninitsearchdao;
	/** 買掛残高マスタの更新用Dao */
	private AP_ZANDao apZanDao;

	/**
	 * 買掛残高マスタのDaoを格納
	 * 
	 * @param zansearchdao
	 */
	public void setAP_ZANSearchDao(AP_ZANSearchDao zansearchdao) {
		this.zansearchdao = zansearchdao;
	}

	/**
	 * init時の買掛残高マスタのDaoを格納
	 * 
	 * @param zaninitsearchdao
	 */
	public void setAP_ZANInitSearchDao(AP_ZANInitSearchDao zaninitsearchdao) {
		this.zaninitsearchdao = zaninitsearchdao;
	}

	/**
	 * 買掛残高マスタの更新用Daoを格納
	 * 
	 * @param apZanDao
	 */
	public void setAP_ZANDao(AP_ZANDao apZanDao) {
		this.apZanDao = apZanDao;
	}

	/**
	 * 請求決済情報の取得
	 * 
	 * @param map
	 * @return 画面にデータリスト
	 */
	@Override
	public List<Object> find(Map map) {

		String kaiCode = Util.avoidNull(map.get("kaiCode"));
		String zanUtkNo = Util.avoidNull(map.get("cntUtkNo"));
		String zanNaiCode = Util.avoidNull(map.get("zanNaiCode"));

		return zansearchdao.getAPZANByKaiCodeZanUtkNo(kaiCode, zanUtkNo, zanNaiCode);
	}

	/**
	 * 買掛残高情報を依頼済みに変更する
	 * 
	 * @param map
	 */
	@Override
	public void update(Map map) {
		// データベースに更新に使用
		AP_ZAN apzanentity = new AP_ZAN();

		String kaiCode = Util.avoidNull(map.get("kaiCode"));
		String utkNo = Util.avoidNull(map.get("utkNo"));

		List updateList = zansearchdao.getAPZANByOnlyKaiCodeZanUtkNo(kaiCode, utkNo);

		// A null or empty result for the company and extraction number leaves nothing to update.
		if (Util.isNullOrEmpty(updateList) || updateList.size() == 0) {
			return;
		}

		for (int i = 0; i < updateList.size(); i++) {
			apzanentity = (AP_ZAN) updateList.get(i);
			apzanentity.setKAI_CODE(kaiCode);
			apzanentity.setZAN_UTK_NO(utkNo);
			// Each row is written with its own update call. The program ID and user are fixed
			// values here, not taken from the map.
			apzanentity.setZAN_KESAI_KBN(0);
			apzanentity.setUPD_DATE(Util.getCurrentDate());
			apzanentity.setPRG_ID("AP0410");
			apzanentity.setUSR_ID("user");
			apZanDao.update(apzanentity);
		}
		return;
	}

	/**
	 * init時の請求決済情報の取得
	 * 
	 * @param map
	 * @return 画面にデータリスト
	 */
	public List<Object> initFind(Map map) {

		String kaiCode = Util.avoidNull(map.get("kaiCode"));
		String kbn = Util.avoidNull(map.get("kbn"));

		return zaninitsearchdao.getAPZANByKaiKesaiSihaHoh(kaiCode, kbn);
	}

	/**
	 * 買掛残高情報を取得する
	 * 
	 * @param map
	 */
	@Override
	public void checkFind(Map map) throws TException {
		try {
			// 引数取得
			String kaiCode = Util.avoidNull(map.get("kaiCode"));
			String sihaKbnZen = Util.avoidNull(map.get("sihaKbnZen"));
			// Unlike the close-screen version, all three arguments pass through avoidNull, and a
			// null list is treated the same as no data.
			String sihaDate = Util.avoidNull(map.get("sihaDate"));
			// チェック取得
			List<Object> list = zansearchdao.getAPZANCheck(kaiCode, DateUtil.toYMDDate(sihaDate), sihaKbnZen);
			// チェック取得
			if (!Util.isNullOrEmpty(list) && list.size() > 0) {
				throw new TException("E00029", new Object[] { sihaDate, sihaKbnZen });// 支払予定日(　)、支払区分(　)のデータ
			}
		} catch (ParseException ex) {
			// 日付変換出來ませんでした。
			throw new TException(ex.getMessage());
		}
	}

	/**
	 * Saves the payment details edited on screen by rewriting each affected slip whole. The
	 * stale-data check covers every row before any delete, so a mismatch throws with nothing yet
	 * deleted by this method.
	 */
	@Override
	public void paymentReservationUpdate(String compCode, Date paymentDate, List<AP_ZAN> dataList) throws TException {
		// 対象伝票番号リスト
		List<String> denNoList = new LinkedList<String>();
		// 登録済み最新データとの排他チェック
		for (AP_ZAN bean : dataList) {
			String denNo = bean.getZAN_DEN_NO();
			// Each slip number is kept once, in first-seen order, and that order drives the later
			// delete, merge and renumber loops.
			if (!denNoList.contains(denNo)) {
				denNoList.add(denNo);
			}
			// 行番号-1はチェック対象外
			if (bean.getZAN_GYO_NO() == -1) {
				// Row number -1 marks a row with no stored counterpart to compare; its slip number
				// has already been collected above.
				continue;
			}
			
			AP_ZAN entity = apZanDao.getAP_ZANByKaicodeZandennoZangyono(compCode, denNo, bean.getZAN_GYO_NO());
			// Input and update timestamps are compared to the second, which detects a row that was
			// changed or removed after the screen loaded it. Any difference throws I00024.
			if (entity == null || !DateUtil.toYMDHMSString(bean.getZAN_INP_DATE()).equals(DateUtil.toYMDHMSString(entity.getZAN_INP_DATE()))
					|| !DateUtil.toYMDHMSString(bean.getUPD_DATE()).equals(DateUtil.toYMDHMSString(entity.getUPD_DATE()))) {
				// マスタの情報が変更されました。再度検索し直して下さい。
				throw new TException("I00024");
			}
		}

		// データベース状態の買掛金データ
		Map<String, List<AP_ZAN>> tempDenDatas = new TreeMap<String, List<AP_ZAN>>();
		// 伝票削除
		for (String denNo : denNoList) {
			// 支払予定日の指定有無で削除対象を切り替え
			if (Util.isNullOrEmpty(paymentDate)) {
				// Without a due date, the slip's rows are deleted through
				// deleteForPaymentMethodModification. With a due date, the date-specific delete is
				// used instead. Whatever remains is reloaded into temps.
				apZanDao.deleteForPaymentMethodModification(compCode, denNo);
			} else {
				apZanDao.deleteByPayeeDateForPaymentMethodModification(compCode, denNo, paymentDate);
			}
			// 伝票単位で買掛金マスタ情報を取得
			List<AP_ZAN> temps = apZanDao.getByKaicodeZansihadenno(compCode, denNo);
			tempDenDatas.put(denNo, temps);
		}
		// 画面情報を伝票単位のデータに追加
		Date crurrentDate = Util.getCurrentDate();
		for (AP_ZAN bean : dataList) {
			String denNo = bean.getZAN_DEN_NO();
			Date inpDate = bean.getZAN_INP_DATE();
			if (inpDate == null) {
				// Rows without an input date get the current date. All screen rows share one
				// update timestamp.
				bean.setZAN_INP_DATE(crurrentDate);
			}
			bean.setUPD_DATE(crurrentDate);
			// Screen rows are appended after the database rows that remain for their slip.
			tempDenDatas.get(denNo).add(bean);
		}
		// 行No再度設定（歯抜けしないようにするため）
		for (String denNo : denNoList) {
			// Every row of the slip is removed and reinserted with numbers counted from 1, so gaps
			// disappear. For example, remaining rows numbered 1 and 3 plus two screen rows are
			// inserted as 1, 2, 3 and 4.
			apZanDao.deleteByKaicodeZandenno(compCode, denNo);
			// 明細ごとに保持、登録する
			int count = 0;
			for (AP_ZAN entity : tempDenDatas.get(denNo)) {
				count++;
				entity.setZAN_GYO_NO(count);
				apZanDao.insert(entity);
			}
		}
	}
}
