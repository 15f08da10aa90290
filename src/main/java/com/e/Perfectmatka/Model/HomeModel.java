package com.e.Perfectmatka.Model;

/**
 * An entry of Home's list. Home only holds a list of this type.
 */
public class HomeModel {
}
