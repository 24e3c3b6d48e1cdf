-- getCfpBaseCodeList: the codes whose code, name and kana match (LIKE patterns) within the range
SELECT CFP_SUBJECT_CODE AS CODE, CFP_SUBJECT_NAME AS NAMES, CFP_SUBJECT_NAMEO AS NAMEK
  FROM OW_CFP_KMK_BASE_MST
/*BEGIN*/ WHERE
/*IF code != null && code != ""*/   AND CFP_SUBJECT_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND CFP_SUBJECT_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND CFP_SUBJECT_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND CFP_SUBJECT_NAME LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND CFP_SUBJECT_NAMEO LIKE /*namek*/'%a%'
/*END*/
/*END*/
 ORDER BY CFP_SUBJECT_CODE
