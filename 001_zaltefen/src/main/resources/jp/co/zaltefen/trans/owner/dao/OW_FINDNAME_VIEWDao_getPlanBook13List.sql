-- getPlanBook13List: the companies with a fixed asset policy (first ledger) whose code and names match within the range
SELECT B.KAI_CODE AS CODE, E.KAI_NAME_S AS NAMES, E.KAI_NAME AS NAMEK, B.BOOK_NAME AS OTHER1,
       B.PRORATE_CODE AS OTHER2, B.DEPR_METHOD AS OTHER3, B.DEPR_LIM_RATE AS OTHER4, B.SALVAGE_RATE AS OTHER5
  FROM OW_PLAN_BOOK_MST B
  JOIN ENV_MST E ON E.KAI_CODE = B.KAI_CODE
 WHERE B.BOOK_NO = 1
/*IF code != null && code != ""*/   AND B.KAI_CODE LIKE /*code*/'1%'
/*END*/
/*IF startCode != null && startCode != ""*/   AND B.KAI_CODE >= /*startCode*/'1'
/*END*/
/*IF endCode != null && endCode != ""*/   AND B.KAI_CODE <= /*endCode*/'9'
/*END*/
/*IF names != null && names != ""*/   AND E.KAI_NAME_S LIKE /*names*/'%a%'
/*END*/
/*IF namek != null && namek != ""*/   AND E.KAI_NAME LIKE /*namek*/'%a%'
/*END*/
 ORDER BY B.KAI_CODE
