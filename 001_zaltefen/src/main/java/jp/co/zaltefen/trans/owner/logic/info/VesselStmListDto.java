/*
 * Extends the vessel master entity with a kaiName string for list rows and exports a row as six
 * values: KAI code, kaiName, vessel code and the three vessel name fields. toString and
 * toObjectArray use that same order.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

/**
 * BeÊm§»Ü¸½sü_Ò{mric
 */
public class VesselStmListDto extends OW_VESSEL_MST {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 297963985635686414L;

	/** ï¼¼́ */
    private String kaiName;

    /**
     * @return kaiName
     */
    public String getKaiName() {
        return kaiName;
    }

    /**
     * @param kaiName Zbg·é kaiName
     */
    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }
    
    /**
     * Stringà
     */
    public String toString() { 
        // Joins the six values with slashes: codes K1 and V1, kaiName Alpha and names N, S and K
        // give K1/Alpha/V1/N/S/K. A null value appears as null.
        StringBuffer buff = new StringBuffer("" );
        buff.append("" ).append(super.getKAI_CODE());
        buff.append("/" ).append(kaiName);
        buff.append("/" ).append(super.getVESSEL_CODE());
        buff.append("/" ).append(super.getVESSEL_NAME());
        buff.append("/" ).append(super.getVESSEL_NAMES());
        buff.append("/" ).append(super.getVESSEL_NAMEK());
        buff.append("" );
        return buff.toString();
    }

	/**
	 * Dtoð`zï¼·éB
	 * @return ÏXã`z
	 */
	public List<Object> toObjectArray() {
		// Returns a new six-element list in toString order, so index 1 is kaiName and index 3 is
		// VESSEL_NAME.
		List<Object> list = new ArrayList<Object>();
		list.add(super.getKAI_CODE());
		list.add(kaiName);
		list.add(super.getVESSEL_CODE());
		list.add(super.getVESSEL_NAME());
		list.add(super.getVESSEL_NAMES());
		list.add(super.getVESSEL_NAMEK());
		return list;
	}
}
