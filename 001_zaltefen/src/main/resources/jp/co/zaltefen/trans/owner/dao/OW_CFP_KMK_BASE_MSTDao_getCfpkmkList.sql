-- getCfpkmkList: every cash flow subject with its up rate and whether the rate is applied automatically
SELECT CFP_SUBJECT_CODE, CFP_SUBJECT_NAME, UP_RATE, AUTO_UP
  FROM OW_CFP_KMK_BASE_MST
 ORDER BY ODR, CFP_SUBJECT_CODE
