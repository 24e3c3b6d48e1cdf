package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.CodeNameSearchName;

/**
 * 拠点入力情報作成DAO
 */
public interface OfficeInfoDao {

	public static final Class BEAN = CodeNameSearchName.class;

	/**
	 * Names bind by position: company code first, then user code.
	 */
	public static final String getOfficeInfomation_ARGS = "KaiCode,UsrCode";

	/**
	 * 拠点マスタ情報を取得する.
	 * @param kaiCode 会社コード.
	 * @param usrCode ユーザコード.
	 * @return 拠点マスタ情報.
	 */
	public List<Object> getOfficeInfomation(String kaiCode, String usrCode);
}
