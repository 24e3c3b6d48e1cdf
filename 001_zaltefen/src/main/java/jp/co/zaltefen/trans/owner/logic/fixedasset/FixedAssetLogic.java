/*
 * Carries out the fixed-asset reads and writes, fetching each DAO from the singleton Seasar
 * S2Container on every call. init stores the search criteria, the asset row, two book rows, the
 * takein row and toriFlg; insert, update, delete and the list methods read those fields, so init
 * must come before them. insert and update first look up the asset row by seven key values, then
 * write the asset and hand both book rows to AssetBookMasterLogic. They write the takein row
 * through AssetTakeinMasterLogic only when toriFlg is 1. getDeprMethod and getMaxAssetsNumber are
 * separate lookups driven only by their arguments.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.FixedAssetInformationDao;
import jp.co.zaltefen.trans.owner.dao.FixedVesselInformationDao;
import jp.co.zaltefen.trans.owner.dao.OW_ASSETKIND_BOOK_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_ASSET_BOOK_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_ASSET_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_TAKEIN_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSET_MST;
import jp.co.zaltefen.trans.owner.entity.OW_TAKEIN_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FixedAssetLogic {
	
	private SearchDto searchDto = null;
    private OW_ASSET_MST curAsset = null;
    private OW_ASSET_BOOK_MST curBook = null;
    private OW_ASSET_BOOK_MST curBook2 = null;
    private OW_TAKEIN_MST curTakein = null;
    /**
     * The value 1 makes insert and update also write curTakein; any other value skips that step.
     */
    private int toriFlg = 0;
    
    private AssetTakeinMasterLogic takeinLogic = null;
    private AssetBookMasterLogic bookLogic = null;
	
	/**
	 * The two helper logic objects are created once here and are given fresh rows and a fresh DAO
	 * on every insert or update.
	 */
	public FixedAssetLogic() {
		
		takeinLogic = new AssetTakeinMasterLogic();
		bookLogic = new AssetBookMasterLogic();
	}
	public void init(SearchDto searchDto, OW_ASSET_BOOK_MST curBook, OW_ASSET_BOOK_MST curBook2, OW_ASSET_MST curAsset, OW_TAKEIN_MST curTakein, int toriFlg) {
		this.searchDto = searchDto;
		this.curAsset = curAsset;
		this.curBook = curBook;
		this.curBook2 = curBook2;
		this.curTakein = curTakein;
		this.toriFlg = toriFlg;
	}

	/**
	 * Both list methods pass the whole searchDto to FixedAssetInformationDao and return its list
	 * unchanged; they differ only in which DAO query runs.
	 */
	public List getDataList() {
		S2Container container = SingletonS2ContainerFactory.getContainer();
        FixedAssetInformationDao dao = (FixedAssetInformationDao)container.getComponent(FixedAssetInformationDao.class);
		return dao.getFixedAssetInfoList(searchDto);
	}
    public List getDataListByCondition() {
    	S2Container container = SingletonS2ContainerFactory.getContainer();
    	FixedAssetInformationDao dao = (FixedAssetInformationDao)container.getComponent(FixedAssetInformationDao.class);
        return dao.getFixedAssetInfoListByCondition(searchDto);
    }

	public void insert() throws TException, Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();

    	OW_ASSET_MSTDao curAssetDao = (OW_ASSET_MSTDao) container.getComponent(OW_ASSET_MSTDao.class);

    	// The input date is stamped before the duplicate check, so curAsset carries it even when
    	// the check throws.
    	curAsset.setINP_DATE(Util.getCurrentDate());
    	
		// The lookup uses the company code, TRUE_ASSET, ASSET_KBN, CAP_NO, ASSET_KIND, VESSEL_CODE
		// and REC_TYPE; ASSET_NO is not among these keys.
		OW_ASSET_MST curEntity = curAssetDao.getOW_ASSET_MST(curAsset.getKAI_CODE(), 
																			curAsset.getTRUE_ASSET(), 
																			curAsset.getASSET_KBN(), 
																			curAsset.getCAP_NO(),
																			curAsset.getASSET_KIND(),
																			curAsset.getVESSEL_CODE(),
																			curAsset.getREC_TYPE());
		
		// An existing row stops the insert with message W00005 before anything is written.
		if(curEntity != null){
			throw new TException("W00005", new Object[]{""});
			
		}
		
		curAssetDao.insert(curAsset);

    	OW_ASSET_BOOK_MSTDao curBookDao = (OW_ASSET_BOOK_MSTDao) container.getComponent(OW_ASSET_BOOK_MSTDao.class);
    	curBook.setINP_DATE(Util.getCurrentDate());
    	curBook2.setINP_DATE(Util.getCurrentDate());

    	// bookLogic is shared across calls, so it is given the current pair of book rows and the
    	// DAO each time before it writes.
    	bookLogic.init(curBook, curBook2);
    	bookLogic.setDao(curBookDao);
    	bookLogic.insert();
		
		// The takein DAO is fetched, and the takein row written, only in this branch.
		if(toriFlg == 1){
	    	OW_TAKEIN_MSTDao curTakeinDao = (OW_TAKEIN_MSTDao) container.getComponent(OW_TAKEIN_MSTDao.class);
	    	takeinLogic.setDao(curTakeinDao);
	    	takeinLogic.init(curTakein);
	    	takeinLogic.insert();
		}
	}
	
	public void update() throws TException, Exception{

		S2Container container = SingletonS2ContainerFactory.getContainer();
		
    	OW_ASSET_MSTDao curAssetDao = (OW_ASSET_MSTDao) container.getComponent(OW_ASSET_MSTDao.class);
		
    	curAsset.setUPD_DATE(Util.getCurrentDate());
		
		OW_ASSET_MST curEntity = curAssetDao.getOW_ASSET_MST(curAsset.getKAI_CODE(), 
																			curAsset.getTRUE_ASSET(), 
																			curAsset.getASSET_KBN(), 
																			curAsset.getCAP_NO(),
																			curAsset.getASSET_KIND(),
																			curAsset.getVESSEL_CODE(),
																			curAsset.getREC_TYPE());
		
		// A missing row stops the update with message W00081 before anything is written.
		if(curEntity == null){
		    throw new TException("W00081", new Object[]{""});
		}
		
		// Copying the stored INP_DATE onto curAsset keeps the original input date in the updated
		// row instead of the value the caller's object held.
		curAsset.setINP_DATE(curEntity.getINP_DATE());
		
		curAssetDao.update(curAsset);
        

    	OW_ASSET_BOOK_MSTDao curBookDao = (OW_ASSET_BOOK_MSTDao) container.getComponent(OW_ASSET_BOOK_MSTDao.class);

        curBook.setUPD_DATE(Util.getCurrentDate());
        curBook2.setUPD_DATE(Util.getCurrentDate());

    	bookLogic.init(curBook, curBook2);
    	bookLogic.setDao(curBookDao);
    	bookLogic.update();
    	
        // As in insert, the takein row is added through takeinLogic.insert when toriFlg is 1.
        if(toriFlg == 1){
            OW_TAKEIN_MSTDao curTakeinDao = (OW_TAKEIN_MSTDao) container.getComponent(OW_TAKEIN_MSTDao.class);
            takeinLogic.setDao(curTakeinDao);
            takeinLogic.init(curTakein);
            takeinLogic.insert();
        }
	}
	
	/**
	 * Deletes with no existence check: both book rows go first, then the asset row. The INP_DATE
	 * stamps are set on the same objects that are passed to delete.
	 */
	public void delete() throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		OW_ASSET_BOOK_MSTDao curBookDao = (OW_ASSET_BOOK_MSTDao)container.getComponent(OW_ASSET_BOOK_MSTDao.class);
		OW_ASSET_MSTDao curAssetDao = (OW_ASSET_MSTDao)container.getComponent(OW_ASSET_MSTDao.class);
		
    	curBook.setINP_DATE(Util.getCurrentDate());
    	curBook2.setINP_DATE(Util.getCurrentDate());
    	curAsset.setINP_DATE(Util.getCurrentDate());
		
		curBookDao.delete(curBook);
		curBookDao.delete(curBook2);
		
		curAssetDao.delete(curAsset);
		
	}
	
	public List getVesselDataList() {
		S2Container container = SingletonS2ContainerFactory.getContainer();
        FixedVesselInformationDao dao = (FixedVesselInformationDao)container.getComponent(FixedVesselInformationDao.class);
		return dao.getVesselInfoList(searchDto);
	}
	
	public List getLoanDataList() {
		S2Container container = SingletonS2ContainerFactory.getContainer();
        FixedVesselInformationDao dao = (FixedVesselInformationDao)container.getComponent(FixedVesselInformationDao.class);
		return dao.getLoanDataInfoList(searchDto);
	}
	
	/**
	 * Appends two strings to retList without clearing it. The first is the DEPR_METHOD of the row
	 * found with third key 1 for this company and asset kind; the second is the one found with key
	 * 2. Each is "0" when its row is missing. For example, a key-1 row with method 2 and no key-2
	 * row adds "2" and then "0".
	 */
	public void getDeprMethod(String kaiCode, String assertKind, List<String> retList) {
	
		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_ASSETKIND_BOOK_MSTDao dao = (OW_ASSETKIND_BOOK_MSTDao)container.getComponent(OW_ASSETKIND_BOOK_MSTDao.class);
		
		String retMethod1 = null;
		String retMethod2 = null;
		
		OW_ASSETKIND_BOOK_MST entity = dao.getOW_ASSETKIND_BOOK_MST(kaiCode, assertKind, 1);
		
		if(entity != null){
			retMethod1 = String.valueOf(entity.getDEPR_METHOD());
		
		}else{
			retMethod1 = "0";
		}
	
		entity = dao.getOW_ASSETKIND_BOOK_MST(kaiCode, assertKind, 2);
		
		if(entity != null){		
			retMethod2 = String.valueOf(entity.getDEPR_METHOD());
		}else{
			retMethod2 = "0";
		}
		
		retList.add(retMethod1);
		retList.add(retMethod2);
	}
    
    
	/**
	 * Returns the next six-digit asset number for a company and TRUE_ASSET. A null or empty result
	 * gives "000000" without any increment.
	 */
	public String getMaxAssetsNumber(String kaiCode, String trueAsset) {

        String maxAssetNumber = "000000";

		S2Container container = SingletonS2ContainerFactory.getContainer();
		OW_ASSET_MSTDao dao = (OW_ASSET_MSTDao)container.getComponent(OW_ASSET_MSTDao.class);
		
		List entityList = dao.getAllOW_ASSET_MST(kaiCode, trueAsset);
		
		if (entityList == null || entityList.size() == 0){
			return maxAssetNumber;
		}
		
		OW_ASSET_MST entity = null;
		
		// Strings are compared character by character, so the largest is found by text order. For
		// numbers padded to six digits, this order matches their numeric order.
		for(int i = 0; i < entityList.size(); i++){
			entity = (OW_ASSET_MST)entityList.get(i);

			if(entity.getASSET_NO().compareTo(maxAssetNumber) > 0){
				maxAssetNumber = entity.getASSET_NO();
			}

		}
		
		int iMaxAssetNumber = 0;
		
        // Parse, add one, then pad: "000123" becomes 123, then 124, then "000000124", whose last
        // six characters give "000124". If the largest number is not numeric, parseInt throws and
        // the largest value is returned without the increment.
        try{	
            iMaxAssetNumber = Integer.parseInt(maxAssetNumber);
            iMaxAssetNumber++;
			maxAssetNumber = String.valueOf(iMaxAssetNumber);
			maxAssetNumber = "000000" + maxAssetNumber;
			maxAssetNumber = maxAssetNumber.substring((maxAssetNumber.length() - 6), maxAssetNumber.length());

        } catch (Exception e){
        	return maxAssetNumber;
        }
		
		return maxAssetNumber;
	}
}
