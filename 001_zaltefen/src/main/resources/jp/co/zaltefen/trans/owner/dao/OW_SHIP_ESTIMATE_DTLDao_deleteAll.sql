-- deleteAll: the budget details of the status (DEFAULT 0: every status), of the company and vessel given (blank: all)
DELETE FROM OW_SHIP_ESTIMATE_DTL
/*BEGIN*/ WHERE
/*IF sIMULATE_FLG != 0*/   AND SIMULATE_FLG = /*sIMULATE_FLG*/2
/*END*/
/*IF KAI_CODE != null && KAI_CODE != ""*/   AND KAI_CODE = /*KAI_CODE*/'001'
/*END*/
/*IF VESSEL_CODE != null && VESSEL_CODE != ""*/   AND VESSEL_CODE = /*VESSEL_CODE*/'V1'
/*END*/
/*END*/
