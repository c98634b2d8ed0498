// Stand-in for the IM component's group member model; the tree only passes it on.
package com.lc.ibps.components.im.model;

public interface IImGroupMember {
}
