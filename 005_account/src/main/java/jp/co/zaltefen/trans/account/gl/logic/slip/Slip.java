/*
 * Models an accounting slip as one header plus an ordered list of detail rows, and writes both to
 * storage through DAOs taken from the singleton Seasar2 container. Field initializers run first,
 * so the subclass's createHeader supplies the header object before the constructor fills it with
 * company, user, department, employee, base currency and the current time. Callers then set the
 * slip number and other values, add details made by createSlipDetail, and call regist. regist
 * replaces the stored header and then the stored detail records that have the same company code
 * and slip number.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.USR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票
 */
public abstract class Slip {

	/**
	 * コンテナ
	 */
	protected S2Container container = SingletonS2ContainerFactory.getContainer();
	
	/**
	 * ヘッダ情報
	 */
	protected SlipHeader header = createHeader();
	
	/**
	 * 明細情報
	 */
	protected List<SlipDetail> detailRows = new LinkedList<SlipDetail>();
	
	/**
	 * コンストラクタ
	 * @param compCode
	 * @param userCode
	 * @param prgID
	 */
	protected Slip(String compCode, String userCode, String prgID) {
	    // header already holds the object from createHeader here, because field initializers run
	    // before the constructor body. createHeader therefore runs while the subclass is not yet
	    // constructed, and subclass field initializers have not run at that point.
	    initHeader(compCode, userCode, prgID);
	}
	
	/**
     * ヘッダの初期設定
     * @param compCode 
     * @param userCode 
     * @param prgID 
     */
    private void initHeader(String compCode, String userCode, String prgID) {
    	// The current time is read once and reused for SYO_DATE, IRAI_DATE, INP_DATE and UPD_DATE,
    	// so all four match.
    	Date now = Util.getCurrentDate();
		
		// 部門・社員コード
		USR_MSTDao usrDao = (USR_MSTDao)container.getComponent(USR_MSTDao.class);
		USR_MST usr = usrDao.getUSR_MSTByKaicodeUsrcode(compCode, userCode);
		// If no user record exists for the company and user code, the department and employee
		// codes become empty strings, not null.
		String depCode = usr == null ? "" : usr.getDEP_CODE();
		String empCode = usr == null ? "" : usr.getEMP_CODE();
		
		// 通貨
		String curCode = BizUtil.getBaseCurrency(compCode);
		
		header.setKAI_CODE(compCode);
		header.setDEP_CODE(depCode);
		header.setEMP_CODE(empCode);
		// The user's department also fills UKE_DEP_CODE and IRAI_DEP_CODE. The userCode as passed
		// in fills SYO_EMP_CODE, IRAI_EMP_CODE and USR_ID.
		header.setUKE_DEP_CODE(depCode);
		header.setSYO_EMP_CODE(userCode);
		header.setSYO_DATE(now);
		header.setIRAI_EMP_CODE(userCode);
		header.setIRAI_DEP_CODE(depCode);
		header.setIRAI_DATE(now);
		header.setUSR_ID(userCode);
		header.setPRG_ID(prgID);
		header.setINP_DATE(now);
		header.setUPD_DATE(now);
		header.setCUR_CODE(curCode);
	}
	
	/**
	 * Headerを生成します。
	 * @return SlipHeader
	 */
	protected abstract SlipHeader createHeader();
	
	/**
	 * 伝票の登録
	 * 
	 */
	public void regist() {
		
		// Header first, then details. Both steps delete by company code and slip number before
		// inserting, so set the slip number beforehand; a repeated call replaces the stored rows
		// rather than adding to them.
		registHeader();
		
		registDetails();
	}
	
	/**
	 * ヘッダ情報登録.
	 */
	protected abstract void registHeader();

	
	/**
	 * 明細情報登録.
	 */
	protected void registDetails() {

		SWK_DTLDao dao = (SWK_DTLDao) container.getComponent(SWK_DTLDao.class);
		
		// Clears every stored detail row for this slip before reinserting, so rows removed from
		// detailRows since an earlier regist do not remain. With an empty list the delete still
		// runs and nothing is inserted.
		dao.deleteByKaicodeDenno(getCompanyCode(), getSlipNo());
		
		int i = 0;
		for (SlipDetail detail : getDetailRows()) {
			// Line numbers are reassigned from 1 in list order on each call. For example, three
			// details get 1, 2 and 3, whatever numbers they held before.
			detail.setGYO_NO(++i);
			dao.insert(detail.getEntity());
		}
	}

	/**
	 * @return CompanyCode
	 */
	public String getCompanyCode() {
		return header.getKAI_CODE();
	}
	
	/**
	 * @return SlipNo
	 */
	public String getSlipNo() {
		return header.getDEN_NO();
	}
	
	/**
	 * @param denNo
	 */
	public void setSlipNo(String denNo) {
		header.setDEN_NO(denNo);
	}
	
	/**
	 * 
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		return header.getDEN_DATE();
	}


	/**
	 * @param date 伝票日付
	 */
	public void setSlipDate(Date date) {
		header.setDEN_DATE(date);
	}
	
	/**
	 * @return header
	 */
	public SlipHeader getHeader() {
		return header;
	}
	
	/**
	 * 明細行情報を取得します.
	 * 
	 * @return 明細行情報
	 */
	public List<SlipDetail> getDetailRows() {
		// Returns the field itself, so changes made through this list are exactly what
		// registDetails writes.
		return detailRows;
	}

	/**
	 * 明細行情報を追加します.
	 * 
	 * @param detail 明細情報
	 */
	public void addDetail(SlipDetail detail) {
		detailRows.add(detail);
	}

	/**
	 * 明細行情報を削除します.
	 * 
	 * @param detail 明細情報
	 */
	public void removeDetail(SlipDetail detail) {
		detailRows.remove(detail);
	}

	/**
	 * 明細行情報をクリアします.
	 */
	public void clearDetail() {
		detailRows.clear();
	}

	/**
	 * @return SlipDetail
	 */
	public SlipDetail createSlipDetail() {
		// The new detail is built from this slip's header but is not put into detailRows. Call
		// addDetail to include it in registration.
		return new SlipDetail(header);
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {

		// The output starts with a newline, then the header section, then each detail on its own
		// line, using their toString.
		StringBuilder buff = new StringBuilder("\n");

		buff.append("-- header --").append("\n");
		buff.append(header).append("\n");

		buff.append("-- details --").append("\n");
		for (SlipDetail dtl : getDetailRows()) {
			buff.append(dtl).append("\n");
		}

		return buff.toString();
	}
}
