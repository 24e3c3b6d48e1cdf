/*
 * Maintains user-control master rows keyed by company code, USC code and office code, on top of
 * the InformationImpl base logic. Searches go through UsrctlMasterDao. Inserts, updates and
 * deletes go through HB_USRCTL_MSTDao. CommonSearchDao only confirms that the USC and office codes
 * exist. Each write first moves the USC_OFFICE_TYPE flag on one related row and then writes the
 * submitted row. delete also needs an entity set through setEntity_ beforehand.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_USRCTL_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.UsrctlMasterDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_USRCTL_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

public class UsrctlMasterLogicImpl extends InformationImpl {

	/**
	 * Handles every write, the office-type lookups and the key lookups in checkPrimaryCode and
	 * checkCode.
	 */
	private HB_USRCTL_MSTDao hbUsrctlDao;
	/**
	 * Used only by find.
	 */
	private UsrctlMasterDao usrctlDao;
	/**
	 * Used only by checkMst, to confirm the USC and office codes exist.
	 */
	private CommonSearchDao commonDao;

	// DB関連
	private HB_USRCTL_MST entity;

	public UsrctlMasterLogicImpl(HB_USRCTL_MSTDao hbUsrctlDao, UsrctlMasterDao usrctlDao,
		CommonSearchDao commonDao) {
		this.hbUsrctlDao = hbUsrctlDao;
		this.usrctlDao = usrctlDao;
		this.commonDao=commonDao;
	}

	/**
	 * エンティティセッター
	 * @param entity 削除用エンティティ
	 */
	public void setEntity_(HB_USRCTL_MST entity) {
		// delete() copies the key fields into this entity, which the container injects here
		// when it creates the logic.
		this.entity = entity;
	}

	/**
	 * 検索
	 * @param map 検索条件を含むMAP
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl
	 */
	@Override
	public List<Object> find(Map map) {

		// KEY情報の設定
		String strKaiCode = (String) map.get("strKaiCode");
		String strBeginCode = (String) map.get("strBeginCode");
		String strEndCode = (String) map.get("strEndCode");
		String strUscOfficeCode = Util.avoidNullNT(map.get("uscOfficeCode"));

		// Returns the DAO's list as is; the begin and end codes are passed on without checks, and
		// only the office code goes through Util.avoidNullNT first.
		return usrctlDao.getUsrctlInfo(strKaiCode, strBeginCode, strEndCode, strUscOfficeCode);
	}

	/**
	 * 登録<br>
	 * DBに登録します。
	 *
	 * @param map 引数MAP
	 */
	@Override
	public void insertImpl(Map map) {

		// The record arrives under the "key" entry and must be an HB_USRCTL_MST; updateImpl,
		// delete and checkPrimaryCode read it the same way.
		HB_USRCTL_MST dto = (HB_USRCTL_MST)map.get("key");

		// 主部（UNIQUE KEY：USC_OFFICE_TYPE）チェック
		if(dto.getUSC_OFFICE_TYPE() == 1){
			// When the new row is flagged 1, the first row found for the same company and USC code
			// is demoted to 0 before the insert, so the insert does not meet a second flagged row
			// under the unique key. Only list.get(0) is changed, even if more rows come back.
			List<Object> list = hbUsrctlDao.getUsrctlInfoByOfficeType(
				dto.getKAI_CODE(), dto.getUSC_CODE(), "", "insert");

			if(list.size()!= 0){

				HB_USRCTL_MST HbUsrctlMST= (HB_USRCTL_MST)list.get(0);
				HbUsrctlMST.setUSC_OFFICE_TYPE(0);
				HbUsrctlMST.setPRG_ID(dto.getPRG_ID());
				HbUsrctlMST.setUSR_ID(dto.getUSR_ID());
				HbUsrctlMST.setUPD_DATE(Util.getCurrentDate());
				hbUsrctlDao.update(HbUsrctlMST);
			}
		}

		dto.setINP_DATE(Util.getCurrentDate());
		dto.setUPD_DATE(Util.getCurrentDate());
		hbUsrctlDao.insert(dto);
	}

	/**
	 * 更新<br>
	 * DBの内容を更新します。
	 *
	 * @param map 引数MAP
	 */
	@Override
	public void updateImpl(Map map) {
		HB_USRCTL_MST dto = (HB_USRCTL_MST)map.get("key");

		// The "update1" lookup runs before the branch, so its result serves both cases. With type
		// 1, its first row is demoted to 0. With any other type, an empty result leads to the
		// "update2" lookup.
		List<Object> list = hbUsrctlDao.getUsrctlInfoByOfficeType(
			dto.getKAI_CODE(), dto.getUSC_CODE(), dto.getUSC_OFFICE_CODE(), "update1");

		if(dto.getUSC_OFFICE_TYPE()==1){
			if(list.size()!= 0){

				HB_USRCTL_MST HbUsrctlMST= (HB_USRCTL_MST)list.get(0);
				HbUsrctlMST.setUSC_OFFICE_TYPE(0);
				HbUsrctlMST.setPRG_ID(dto.getPRG_ID());
				HbUsrctlMST.setUSR_ID(dto.getUSR_ID());
				HbUsrctlMST.setUPD_DATE(Util.getCurrentDate());
				hbUsrctlDao.update(HbUsrctlMST);
			}
		}else{
			// Example: saving a row with type 0 when "update1" finds nothing and "update2" finds
			// one row promotes that row to 1, and then the edited row is saved with 0.
			if(list.size()==0){
				List<Object> listCheck = hbUsrctlDao.getUsrctlInfoByOfficeType(
					dto.getKAI_CODE(), dto.getUSC_CODE(), dto.getUSC_OFFICE_CODE(), "update2");

				if(listCheck.size()!= 0){

					HB_USRCTL_MST CheckHbUsrctlMST= (HB_USRCTL_MST)listCheck.get(0);
					CheckHbUsrctlMST.setUSC_OFFICE_TYPE(1);
					CheckHbUsrctlMST.setPRG_ID(dto.getPRG_ID());
					CheckHbUsrctlMST.setUSR_ID(dto.getUSR_ID());
					CheckHbUsrctlMST.setUPD_DATE(Util.getCurrentDate());
					hbUsrctlDao.update(CheckHbUsrctlMST);
				}
			}
		}

		// The edited row is written last, after any flag change on the other row.
		dto.setUPD_DATE(Util.getCurrentDate());
		hbUsrctlDao.update(dto);
	}

	/**
	 * 削除<br>
	 * DBの内容を削除します。
	 *
	 * @param map 引数MAP
	 */
	@Override
	public void delete(Map map) {

		HB_USRCTL_MST dto = (HB_USRCTL_MST)map.get("key");

		// 主部（UNIQUE KEY：USC_OFFICE_TYPE）チェック
		if(dto.getUSC_OFFICE_TYPE()==1){
			// Deleting the row flagged 1 hands the flag on: the first row from the "delete" lookup
			// is set to 1 before the delete runs.
			List<Object> list = hbUsrctlDao.getUsrctlInfoByOfficeType(
				dto.getKAI_CODE(), dto.getUSC_CODE(), "", "delete");

			if(list.size()!= 0){

				HB_USRCTL_MST HbUsrctlMST= (HB_USRCTL_MST)list.get(0);
				HbUsrctlMST.setUSC_OFFICE_TYPE(1);
				HbUsrctlMST.setPRG_ID(dto.getPRG_ID());
				HbUsrctlMST.setUSR_ID(dto.getUSR_ID());
				HbUsrctlMST.setUPD_DATE(Util.getCurrentDate());
				hbUsrctlDao.update(HbUsrctlMST);
			}
		}

		// entity must have been set through setEntity_ before delete is called, or this line
		// throws NullPointerException; only the three key fields are copied from the submitted
		// record.
		entity.setKAI_CODE(dto.getKAI_CODE());
		entity.setUSC_CODE(dto.getUSC_CODE());
		entity.setUSC_OFFICE_CODE(dto.getUSC_OFFICE_CODE());
		hbUsrctlDao.delete(entity);
	}

	/**
	 * コードの重複を確認<br>
	 *
	 * @param bFlg 登録と更新のフラグ
	 * @param map 引数MAP
	 * @return マスタ未存在時のエラー内容
	 * @throws TException
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#checkPrimaryCode(boolean,
	 *      java.util.Map)
	 */
	@Override
	protected String checkPrimaryCode(boolean bFlg, Map map) throws TException {

		HB_USRCTL_MST HbUsrctlMst = (HB_USRCTL_MST) map.get("key");
		String strKaiCode = HbUsrctlMst.getKAI_CODE();
		String strUscCode = HbUsrctlMst.getUSC_CODE();
		String strUscOffice = HbUsrctlMst.getUSC_OFFICE_CODE();

		/**
		 *登録と更新時に、主部のマスタ存在チェック
		 */

		String err = checkMst(strKaiCode, strUscCode, strUscOffice);

		// A non-empty message from checkMst is returned as is and skips the existence check;
		// checkMst returns null when both codes are found.
		if(!"".equals(Util.avoidNull(err))){
			return err;
		}

		HB_USRCTL_MST entityForCheck = hbUsrctlDao.getHB_USRCTL_MSTByKey(strKaiCode, strUscCode, strUscOffice);

			// With bFlg false the key must not exist yet (W00005); with bFlg true it must exist
			// (W00081). Both messages report the USC code.
			if (!bFlg) {
				if (entityForCheck != null) {
					throw new TException("W00005", new Object[] { strUscCode });
				}
			} else {
				if (entityForCheck == null) {
					throw new TException("W00081", new Object[] { strUscCode });
				}
			}
		// Null means every check passed.
		return null;
	}

	private String checkMst(String kaiCode, String uscCode, String officeCode){
		List<Object> listUsc = commonDao.getNameByUsrByCodition(kaiCode,uscCode);
		String err = "";

    	// Example: uscCode "A01" with no match returns "UscCode'A01" and the office code is not
    	// checked; an unknown office code returns "OfficeCode'" followed by that code.
    	if(listUsc.size() == 0){
    			err ="UscCode'" + uscCode;
    		return err;
    	}

    	List<Object> listOffice = commonDao.getNameByOfficeByCondition(kaiCode,officeCode);
	    	if(listOffice.size() == 0){
				err = "OfficeCode'" + officeCode;
				return err;
	    	}

		return null;
	}

	/**
	 * Returns true when a row exists for the full three-part key, using the same lookup as
	 * checkPrimaryCode.
	 */
	public boolean checkCode(String kaiCode , String checkCode, String uscOfficeCode) {
		HB_USRCTL_MST entityForCheck = hbUsrctlDao.getHB_USRCTL_MSTByKey(kaiCode, checkCode, uscOfficeCode);
		if (entityForCheck != null) {
			return true;
		}
		return false;
	}
}
