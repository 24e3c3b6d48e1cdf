-- getUkmCodeEntity: the code's name (and the values its callers read as other1..)
SELECT UKM_CODE AS CODE, UKM_NAME_S AS NAMES, UKM_NAME_K AS NAMEK
  FROM UKM_MST
 WHERE UKM_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
/*IF optParam1 != null && optParam1 != ""*/   AND KMK_CODE = /*optParam1*/'1'
/*END*/
/*IF optParam2 != null && optParam2 != ""*/   AND HKM_CODE = /*optParam2*/'1'
/*END*/
