/*
 * Serves the payable balance close screen. It reads balance rows by company and kbn, stamps an
 * extraction's balances as closed, and rejects a due date and payment class that already have
 * data. Each method looks its DAO up in the singleton Seasar container on every call instead of
 * holding injected fields, and takes its arguments from the screen map.
 */
package jp.co.zaltefen.trans.account.ap.logic.payablebalance;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_ZANInitSearchDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_ZANSearchDao;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 買掛残高画面のlogic
 */
public class ExternalAcceptClosePayableBalanceImpl implements ExternalAcceptClosePayableBalance {

	/**
	 * 買掛残高データの取得
	 * 
	 * @param map
	 * @return 画面にデータリスト
	 */
	@Override
	public List<Object> getData(Map map) {
		// Dao読み込み
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_ZANInitSearchDao zaninitsearchdao = (AP_ZANInitSearchDao) container.getComponent(AP_ZANInitSearchDao.class);
		// 引数取得
		String kaiCode = (String) map.get("kaiCode");
		String kbn = (String) map.get("kbn");

		return zaninitsearchdao.getAPZANByKaiKesaiSihaHoh(kaiCode, kbn);
	}

	/**
	 * 画面情報のデータベースを更新
	 * 
	 * @param map
	 */
	@Override
	public void update(Map map) {
		// Dao読み込み
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_ZANSearchDao zansearchdao = (AP_ZANSearchDao) container.getComponent(AP_ZANSearchDao.class);
		// 引数取得
		String kaiCode = (String) map.get("kaiCode");
		String utkNo = (String) map.get("utkNo");
		// The close stamp uses the current date plus the program and user IDs from the map; the
		// number of rows changed is not checked.
		zansearchdao.updateClose(Util.getCurrentDate(), (String) map.get("prgID"), (String) map.get("usrID"), kaiCode, utkNo);

		return;
	}

	/**
	 * 画面情報のデータベースを表示
	 * 
	 * @param map
	 */
	public List<Object> initFind(Map map) {
		// Dao読み込み
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_ZANInitSearchDao zaninitsearchdao = (AP_ZANInitSearchDao) container.getComponent(AP_ZANInitSearchDao.class);
		// 引数取得
		String kaiCode = (String) map.get("kaiCode");
		String kbn = (String) map.get("kbn");

		// Runs the same query as getData, returning the rows for the company code and kbn.
		return zaninitsearchdao.getAPZANByKaiKesaiSihaHoh(kaiCode, kbn);
	}
	
	/**
	 * 買掛残高データをチェック取得
	 * 
	 * @param map
	 */
	@Override
	public void checkFind(Map map) throws TException{
		// Only the ParseException from converting sihaDate is caught here; it is rethrown as a
		// TException carrying its message. The E00029 TException passes through untouched.
		try{
		// Dao読み込み
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AP_ZANSearchDao zansearchdao = (AP_ZANSearchDao) container.getComponent(AP_ZANSearchDao.class);
		// 引数取得
		String kaiCode = (String) map.get("kaiCode");
		String sihaKbnZen = (String)map.get("sihaKbnZen");
		// sihaDate goes through avoidNull before parsing, while sihaKbnZen is cast directly from
		// the map.
		String sihaDate = Util.avoidNull(map.get("sihaDate")); 
			
		// チェック対象データの取得
		List<Object> list = zansearchdao.getAPZANCheck(kaiCode, DateUtil.toYMDDate(sihaDate), sihaKbnZen);
		// チェック取得
		if (list.size() > 0){
				// Any existing row at this due date and payment class fails the check with E00029,
				// naming both values. No rows lets the method return normally.
				throw new TException("E00029", new Object[] { sihaDate,
						sihaKbnZen });// 支払予定日(　)、支払区分(　)のデータ
		}	
		
		}catch (ParseException ex) {
			throw new TException(ex.getMessage());
		}		
		return;
	}
	
}
