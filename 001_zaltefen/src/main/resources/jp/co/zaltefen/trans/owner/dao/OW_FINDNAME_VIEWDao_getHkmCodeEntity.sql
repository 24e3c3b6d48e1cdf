-- getHkmCodeEntity: the code's name (and the values its callers read as other1..)
SELECT HKM_CODE AS CODE, HKM_NAME_S AS NAMES, HKM_NAME_K AS NAMEK, UKM_KBN AS OTHER1
  FROM HKM_MST
 WHERE HKM_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
/*IF optParam1 != null && optParam1 != ""*/   AND KMK_CODE = /*optParam1*/'1'
/*END*/
