-- getVessCodeEntity: the code's name (and the values its callers read as other1..)
SELECT VESSEL_CODE AS CODE, VESSEL_NAMES AS NAMES, VESSEL_NAMEK AS NAMEK
  FROM OW_VESSEL_MST
 WHERE VESSEL_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
