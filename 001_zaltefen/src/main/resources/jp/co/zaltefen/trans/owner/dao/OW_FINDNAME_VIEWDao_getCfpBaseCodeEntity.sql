-- getCfpBaseCodeEntity: the code's name (and the values its callers read as other1..)
SELECT CFP_SUBJECT_CODE AS CODE, CFP_SUBJECT_NAME AS NAMES, CFP_SUBJECT_NAMEO AS NAMEK
  FROM OW_CFP_KMK_BASE_MST
 WHERE CFP_SUBJECT_CODE = /*code*/'1'
