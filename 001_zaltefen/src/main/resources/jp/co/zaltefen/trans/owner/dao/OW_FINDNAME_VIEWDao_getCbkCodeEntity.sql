-- getCbkCodeEntity: the code's name (and the values its callers read as other1..)
SELECT CBK_CBK_CODE AS CODE, CBK_NAME AS NAMES, CBK_NAME AS NAMEK, NVL(CBK_YKN_NO, ' ') AS OTHER1, NVL(CBK_YKN_NO, ' ') AS OTHER2
  FROM AP_CBK_MST
 WHERE CBK_CBK_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
