/*
 * Serves the ship budget screen's POST requests, acting only on the findShipBuildInfo flag; any
 * other flag reaches no handler here. That handler initialises ShipBudgetLogic from the singleton
 * Seasar container with a header keyed by company and vessel code plus an empty detail, then
 * returns the ship's build data as a map, or an error message when no build record is found.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * OW0030
 * @S2Server
 *   社内システム オーナー管理
 */
public class OW0030ShipBudgetInformationRegistrationServlet extends TServletBase{
    
    /**
     * serial version UID
     */
    private static final long serialVersionUID = 2112369801187041215L;


    /**
	 * (非 Javadoc)
	 *
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(
	 * javax.servlet.http.HttpServletRequest, 
	 * javax.servlet.http.HttpServletResponse)
	 */
	 public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) 
	        throws ServletException
	    {
	
	        try {
	            // Exceptions from the lookup or dispatch are passed to handledException.
	            String flag = req.getParameter("flag");
	            
	            if("findShipBuildInfo".equals(flag)){
	            	findShipBuildInfo(req,resp);
	            }
	        }
	        catch(Exception e){
	            handledException(e, req, resp);
	        }
	
	    }
	    

    /**
     * コンストラクタ
     */
    public OW0030ShipBudgetInformationRegistrationServlet(){
    }
    
    /**
     * OW0030_G02ShipBuildInfo Grid2 Find
     * 建造情報の取得
     * @param req
     * @param resp
     */
    protected void findShipBuildInfo(HttpServletRequest req, HttpServletResponse resp){
    	S2Container container = SingletonS2ContainerFactory.getContainer();
    	//初期化・情報取得
        OW_SHIP_ESTIMATE_HDR dtoH = new OW_SHIP_ESTIMATE_HDR();
        //ロジックオブジェクト生成 
        ShipBudgetLogic logicHDR = (ShipBudgetLogic)container
                 .getComponent(ShipBudgetLogic.class);
        dtoH.setKAI_CODE(req.getParameter("kaiCode"));
        // This screen sends the vessel code as vesselCode, not vessCode.
        dtoH.setVESSEL_CODE(req.getParameter("vesselCode"));
        List list = null ;
        OW_SHIP_ESTIMATE_DTL dtoD = new OW_SHIP_ESTIMATE_DTL() ;
    	// init takes the header, detail and list in that order; the list argument is null here.
    	logicHDR.init(dtoH , dtoD ,list );
    	OW_SHIPBUILD_HDR entity = logicHDR.findShipBuildInfo();
    	// A null result means no build record exists for the key pair. The error is message
    	// W00081, whose single argument joins the company and vessel codes with a space, e.g.
    	// kaiCode 01 and vesselCode V001 give "01 V001".
    	if(entity != null){
          
    		//レスポンス情報を設定
    		Map<String, Object> map = new TreeMap<String, Object>();
            map.put("capacity" ,entity.getCAPACITY());
            map.put("built" ,entity.getBUILT_DATE());
            map.put("shipFlag" ,entity.getSHIP_FLAG());
            // TreeMap orders the keys as built, capacity, shipFlag, shipType.
            map.put("shipType", entity.getSHIP_TYPE()); //船種
            super.dispatchResultMap(req, resp, map);
            
    	}else{
    		//エラーメッセージ 検索データなし
            dispatchError(req, resp, "W00081", new Object[]{
            						dtoH.getKAI_CODE()+" "+dtoH.getVESSEL_CODE()//会社コード,船舶コード
            					});
    	}
    }
    
}
