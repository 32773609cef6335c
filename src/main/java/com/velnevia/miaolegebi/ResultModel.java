package com.velnevia.miaolegebi;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 接口的返回结果
 */
public class ResultModel implements Serializable {

  @SerializedName("code")
  private Integer code = null;

  @SerializedName("msg")
  private String msg = null;

  @SerializedName("data")
  private Object data = null;

  /**
   * 返回码（200为成功）
   * @return code
  **/
  @ApiModelProperty(example = "null", value = "返回码（200为成功）")
  public Integer getCode() {
    return code;
  }

  public void setCode(Integer code) {
    this.code = code;
  }

  /**
   * 返回消息
   * @return msg
  **/
  @ApiModelProperty(example = "null", value = "返回消息")
  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  /**
   * 返回数据
   * @return data
  **/
  @ApiModelProperty(example = "null", value = "返回数据")
  public Object getData() {
    return data;
  }

  public void setData(Object data) {
    this.data = data;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResultModel resultModel = (ResultModel) o;
    return Objects.equals(this.code, resultModel.code) &&
        Objects.equals(this.msg, resultModel.msg) &&
        Objects.equals(this.data, resultModel.data);
  }

  @Override
  public int hashCode() {
    return Objects.hash(code, msg, data);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResultModel {\n");
    
    sb.append("    code: ").append(toIndentedString(code)).append("\n");
    sb.append("    msg: ").append(toIndentedString(msg)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
