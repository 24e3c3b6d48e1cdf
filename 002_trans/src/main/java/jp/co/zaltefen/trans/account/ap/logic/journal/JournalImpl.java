/*
 * Reads, deletes and inserts the header and detail rows of one journal slip, identified by company
 * code, slip date and slip number taken from a String map. find chooses the header or detail DAO
 * by the kubun flag. The delete methods look rows up before deleting them, and the insert methods
 * expect the entity under the "dto" key. The three DAOs are injected through setters and used
 * without null checks.
 */
package jp.co.zaltefen.trans.account.ap.logic.journal;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.SWK_DTLPKSearchDao;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 伝票の追加、削除を行うLogic
 * 
 */
@SuppressWarnings("unchecked")
public class JournalImpl implements Journal {
	/** 伝票ヘッダ情報操作識別子 */
	private static final String GLSWKHDR_OPERATION = "glswkhdrOperation";

	/** 伝票明細操作識別子 */
	private static final String SWKDTL_OPERATION = "swkdtlOperation";

	/**
	 * 伝票明細DAOの定義。
	 */
	private SWK_DTLPKSearchDao swkdtlSearchDao;

	/**
	 * 伝票ヘッダ情報DAO
	 */
	private GL_SWK_HDRDao glswkhdrDao;

	/**
	 * 伝票明細DAO
	 */
	private SWK_DTLDao swkdtlDao;

	/**
	 * 伝票ヘッダ情報のDAOを設定する
	 * 
	 * @param glswkhdrDao
	 */
	public void setGlswkhdrDao(GL_SWK_HDRDao glswkhdrDao) {
		this.glswkhdrDao = glswkhdrDao;
	}

	/**
	 * 伝票明細DAOを設定する
	 * 
	 * @param swkdtlDao
	 */
	public void setSwkdtlDao(SWK_DTLDao swkdtlDao) {
		this.swkdtlDao = swkdtlDao;
	}

	/**
	 * 伝票明細検索DAOを設定する
	 * 
	 * @param swkdtlSearchDao
	 */
	public void setSwkdtlSearchDao(SWK_DTLPKSearchDao swkdtlSearchDao) {
		this.swkdtlSearchDao = swkdtlSearchDao;
	}

	/**
	 * 以下のメソッド，実装します。<br>
	 * <li>検索条件により一発行の情報を取得</li>
	 * 
	 * @param kubun
	 * @param map
	 * @return 検索結果(GL_SWK_HDR/GL_SWK_DTL)
	 * @throws ParseException
	 */
	@Override
	public List<Object> find(String kubun, Map<String, String> map) throws ParseException {
		// find reads the slip number from "adjSihaDenNo", while both delete methods read
		// "adjDenNo", so callers must fill the key each method expects.
		String kaiCode = map.get("kaiCode");
		String adjSihaDenNo = map.get("adjSihaDenNo");
		// DateUtil.toYMDDate turns the "denDate" string into a Date; its ParseException is
		// declared here and propagates to the caller.
		Date denDate = DateUtil.toYMDDate(map.get("denDate"));
		String gyoNo = map.get("gyoNo");
		List<Object> list = null;

		// 伝票ヘッダ情報操作の場合
		if (GLSWKHDR_OPERATION.equals(kubun)) {
			// Passing the same date and the same number as both range bounds narrows the search to
			// this one slip.
			list = glswkhdrDao.getGlSwkInfo(kaiCode, denDate, denDate, adjSihaDenNo, adjSihaDenNo);
		}

		// 伝票明細操作
		if (SWKDTL_OPERATION.equals(kubun)) {
			// gyoNo is used only on this path, to select the detail row by line number as well.
			list = swkdtlSearchDao.getSWKDTLByPK(kaiCode, denDate, adjSihaDenNo, gyoNo);
		}

		// A kubun matching neither identifier leaves list null, so callers then get null rather
		// than an empty list.
		return list;
	}

	/**
	 * 伝票ヘッダを削除する
	 * 
	 * @param map
	 * @throws ParseException
	 */
	@Override
	public void deleteSwkHdr(Map<String, String> map) throws ParseException {
		GL_SWK_HDR entity = glswkhdrDao.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(map.get("kaiCode"),
				DateUtil.toYMDDate(map.get("denDate")), map.get("adjDenNo"));
		// A missing header is not an error; the delete is simply skipped.
		if (entity != null) {
			glswkhdrDao.delete(entity);
		}
	}

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票明細削除</li>
	 * 
	 * @param map
	 * @throws ParseException
	 */
	@Override
	public void deleteSwk(Map<String, String> map) throws ParseException {
		String kaiCode = map.get("kaiCode");
		Date denDate = DateUtil.toYMDDate(map.get("denDate"));
		String adjDenNo = map.get("adjDenNo");

		// 同一伝票の複数の明細が一発行するの存在があるため、
		List list = swkdtlDao.getSwkDtlInfo(kaiCode, denDate, denDate, adjDenNo, adjDenNo);

		// Every detail row found for the slip is deleted one by one; an empty result deletes
		// nothing and raises nothing.
		for (int i = 0; i < list.size(); i++) {
			SWK_DTL entity = (SWK_DTL) list.get(i);
			swkdtlDao.delete(entity);
		}

	}

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票ヘッダー追加</li>
	 * 
	 * @param map
	 */
	@Override
	public void insertSwkHdr(Map<String, Object> map) {
		// The map must hold a GL_SWK_HDR under "dto"; any other type there fails with
		// ClassCastException, and no field is checked before the insert.
		GL_SWK_HDR entity = (GL_SWK_HDR) map.get("dto");

		glswkhdrDao.insert(entity);
	}

	/**
	 * 
	 * 以下のメソッドを提供する。<br>
	 * <li>伝票明細追加</li>
	 * 
	 * @param map
	 */
	@Override
	public void insertSwk(Map<String, Object> map) {
		// The map must hold a SWK_DTL under "dto"; the cast fails with ClassCastException for any
		// other type, and the entity is inserted as given.
		SWK_DTL entity = (SWK_DTL) map.get("dto");

		swkdtlDao.insert(entity);
	}
}
