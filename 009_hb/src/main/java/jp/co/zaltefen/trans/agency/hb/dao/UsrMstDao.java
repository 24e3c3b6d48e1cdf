package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.USR_MST;

/**
 * ユーザマスタ用DAO.
 */
public interface UsrMstDao {

	public static final Class BEAN = USR_MST.class;

	/**
	 * Company code then user code, bound by position.
	 */
	public static final String getUsrInfo_ARGS = "kaiCode, usrCode";

	/**
	 * ユーザマスタ情報を返す.
	 * @param kaiCode 会社コード
	 * @param usrCode ユーザコード
	 * @return ユーザマスタ情報
	 */
	public List<Object> getUsrInfo(String kaiCode, String usrCode);

}
