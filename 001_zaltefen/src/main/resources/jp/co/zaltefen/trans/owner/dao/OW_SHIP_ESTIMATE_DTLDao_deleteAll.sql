-- deleteAll: the budget details of the status, of the company and vessel given (blank: all)
DELETE FROM OW_SHIP_ESTIMATE_DTL
 WHERE SIMULATE_FLG = /*sIMULATE_FLG*/2
/*IF KAI_CODE != null && KAI_CODE != ""*/   AND KAI_CODE = /*KAI_CODE*/'001'
/*END*/
/*IF VESSEL_CODE != null && VESSEL_CODE != ""*/   AND VESSEL_CODE = /*VESSEL_CODE*/'V1'
/*END*/
